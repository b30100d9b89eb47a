package jp.elletor.kanjinankuro04;

import android.view.View;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher does: MainActivity under Robolectric, with the game server's
 * stand-in on this machine where ExecTask looks for it (http://localhost:18080/), and prints
 * what the title screen shows. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // ExecTask looks for the server on port 18080, so if that port is already bound this
        // constructor throws.
        GameServer server = new GameServer(18080);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // getInt gives 0 while no USERID is stored, so this waits until a positive id has been
        // saved.
        Screens.waitFor(() -> Screens.data().getInt("USERID", 0) > 0);
        System.out.println("MainActivity started, user id " + Screens.data().getInt("USERID", 0));
        for (String name : new String[]{"image00", "title01", "start01", "start02", "start03", "hyoka01"}) {
            View view = Screens.view(main, name);
            int image = Screens.shown(view);
            System.out.println("  " + name + " shows @drawable/" + main.getResources().getResourceEntryName(image)
                    + " at " + view.getLeft() + "," + view.getTop() + " (" + view.getWidth() + "x" + view.getHeight() + ")");
        }
        server.stop();
    }
}

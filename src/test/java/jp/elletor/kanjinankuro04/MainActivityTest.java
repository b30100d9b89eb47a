/*
 * Checks the title screen: its six images, the screens its buttons open, the user id those screens
 * receive, and getting a new id from the game server on first launch. A first launch is one with
 * no "USERID" saved. The server tests start GameServer through Screens.startServer, which points
 * ExecTask at it with a system property. tearDown stops the server and clears the property, so the
 * next test starts without it.
 */
package jp.elletor.kanjinankuro04;

import static jp.elletor.kanjinankuro04.Screens.data;
import static jp.elletor.kanjinankuro04.Screens.shown;
import static jp.elletor.kanjinankuro04.Screens.startServer;
import static jp.elletor.kanjinankuro04.Screens.stopServer;
import static jp.elletor.kanjinankuro04.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import gameserver.GameServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Null unless a test starts a server. stopServer skips a null server but still clears the
     * property.
     */
    private GameServer server;

    @After
    public void tearDown() {
        stopServer(server);
    }

    @Test
    public void titleScreenOpensEachScreenAndRestoresItsImages() {
        // The id is saved as 7 up front, so the extras passed to other screens can be checked
        // against 7.
        data().edit().putInt("USERID", 7).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        int[] views = {R.id.image00, R.id.title01, R.id.start01, R.id.start02, R.id.start03, R.id.hyoka01};
        int[] images = {R.drawable.titleimage, R.drawable.title, R.drawable.button01, R.drawable.button03,
                R.drawable.button05, R.drawable.icon_pen};
        for (int i = 0; i < views.length; i++) assertEquals(images[i], shown(main.findViewById(views[i])));

        main.findViewById(R.id.start01).performClick();
        Intent select = shadow.getNextStartedActivity();
        assertEquals(Select01Activity.class.getName(), select.getComponent().getClassName());
        // Opening the stage list clears all six images.
        for (int view : views) assertEquals(0, shown(main.findViewById(view)));
        // Any result from the stage list restores them.
        shadow.receiveResult(select, 0, null);
        for (int i = 0; i < views.length; i++) assertEquals(images[i], shown(main.findViewById(views[i])));

        main.findViewById(R.id.start02).performClick();
        Intent comment = shadow.getNextStartedActivity();
        assertEquals(Comment01Activity.class.getName(), comment.getComponent().getClassName());
        assertEquals(7, comment.getIntExtra("userid", 0));

        main.findViewById(R.id.start03).performClick();
        Intent ads = shadow.getNextStartedActivity();
        assertEquals(Ads01Activity.class.getName(), ads.getComponent().getClassName());
        assertEquals(7, ads.getIntExtra("userid", 0));

        main.findViewById(R.id.hyoka01).performClick();
        Intent store = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=jp.elletor.kanjinankuro04"), store.getData());
    }

    @Test
    public void firstLaunchGetsANewIdFromTheServer() throws Exception {
        // Port 0 lets the server take any free port.
        server = startServer();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The server's answer comes back through ExecTask's onPostExecute on the main looper,
        // which waitFor keeps running until the id is saved.
        assertTrue(waitFor(() -> data().getInt("USERID", 0) > 0));
        int first = data().getInt("USERID", 0);

        // Clearing the saved data makes the next launch a first launch again, and the server must
        // hand out a different id.
        data().edit().clear().commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(waitFor(() -> data().getInt("USERID", 0) > 0));
        assertNotEquals(first, data().getInt("USERID", 0));
    }

    @Test
    public void launchWithAnIdSendsNothing() throws Exception {
        server = startServer();
        data().edit().putInt("USERID", 5).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        // There is no event to wait for, so a fixed pause gives any unwanted request time to reach
        // the server.
        Thread.sleep(300);
        assertEquals(5, data().getInt("USERID", 0));

        // The server's first id goes to the next first launch: the launch above asked for none.
        data().edit().clear().commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(waitFor(() -> data().getInt("USERID", 0) > 0));
        // Getting 1 proves the earlier launch took no id from this server.
        assertEquals(1, data().getInt("USERID", 0));
    }

    @Test
    public void launchWithNoServerKeepsZeroAndTheTitleScreenWorks() throws Exception {
        server = startServer();
        // Stopping the server right after starting it leaves the property pointing at a closed
        // port, so the id request fails.
        server.stop();
        server = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition is never true, so this idles the full 250 rounds of 20 ms, five seconds,
        // letting the failed request end.
        waitFor(() -> false);
        assertEquals(0, data().getInt("USERID", 0));

        main.findViewById(R.id.start02).performClick();
        // The default of -1 tells a missing extra apart from the 0 that must be passed.
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("userid", -1));
    }
}

package jp.elletor.kanjinankuro04;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import gameserver.GameServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** What the tests share: the saved data, drawables, waiting for the server, and dragging. */
class Screens {

    static SharedPreferences data() {
        Context context = RuntimeEnvironment.getApplication();
        // "DataSave" must match the preference file the app writes.
        return context.getSharedPreferences("DataSave", Context.MODE_PRIVATE);
    }

    /** The resource id that an image view's drawable came from; 0 for none. */
    static int shown(View view) {
        ImageView image = (ImageView) view;
        // Robolectric records which resource a drawable came from.
        return image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** The resource id that a view's background came from; 0 for none. */
    static int background(View view) {
        return view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static int drawable(String name) {
        Context context = RuntimeEnvironment.getApplication();
        // 0 for an unknown name; the tests read a nonzero result as "the drawable exists".
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** Starts the game server's stand-in on a free port and points ExecTask at it. */
    static GameServer startServer() throws IOException {
        // Port 0 lets the system pick a free port; ExecTask reads the property each time it runs.
        GameServer server = new GameServer(0);
        System.setProperty("kanjinankuro04.server", "http://localhost:" + server.getPort() + "/");
        return server;
    }

    static void stopServer(GameServer server) {
        if (server != null) server.stop();
        // Cleared so that later tests fall back to the default address.
        System.clearProperty("kanjinankuro04.server");
    }

    /** Runs the main looper until the condition holds or five seconds pass. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // 250 × 20 ms is 5 s. The looper runs before each check so that posted onPostExecute calls
        // happen.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** The cell 1–36 where piece 1–21 of the stage's data belongs. */
    static int cellOf(int[][] stage, int piece) {
        for (int m = 1; m < 37; m++) {
            if (stage[2][m] == stage[1][piece]) return m;
        }
        // 0 when the piece's code is not in the answer.
        return 0;
    }

    static View view(Activity screen, String name) {
        return screen.findViewById(screen.getResources().getIdentifier(name, "id", screen.getPackageName()));
    }

    /** Drags piece 1–21 onto board cell 1–36 (DOWN, MOVE, UP with raw screen points). */
    static void drag(Game01Activity game, int piece, int cell) {
        View view = view(game, String.format("kaitou%02d", piece));
        Point size = new Point();
        ((WindowManager) game.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
        // Column (cell−1)%6 and row (cell−1)/6. On a 1080×1920 screen, cell 8 (column 1, row 1)
        // gives x = 1080×0.29 = 313.2 and y = 1920×0.245 = 470.4. These fractions must match where
        // the game's board is drawn.
        float x = size.x * (0.15f + 0.14f * ((cell - 1) % 6));
        float y = size.y * (0.155f + 0.09f * ((cell - 1) / 6));
        // Every drag starts from the same point, half way across and 80% down the screen.
        touch(view, MotionEvent.ACTION_DOWN, size.x / 2f, size.y * 0.8f);
        touch(view, MotionEvent.ACTION_MOVE, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Raw screen points with no meta state; each event is recycled after it is dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}

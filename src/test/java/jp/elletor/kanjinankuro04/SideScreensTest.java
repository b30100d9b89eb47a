/*
 * Drives the app's side screens under Robolectric: how-to-play from stage select, the comment form
 * posting to a local GameServer, and the ads screen from the main menu. Each test clicks a view,
 * builds the next activity by hand from the Intent that click started, and checks that its return
 * button finishes it. Only commentScreen() starts a server, and it keeps that server in the field
 * for tearDown to stop.
 */
package jp.elletor.kanjinankuro04;

import static jp.elletor.kanjinankuro04.Screens.startServer;
import static jp.elletor.kanjinankuro04.Screens.stopServer;
import static jp.elletor.kanjinankuro04.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import gameserver.GameServer;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SideScreensTest {

    private GameServer server;

    @After
    public void tearDown() {
        stopServer(server);
    }

    private Comment01Activity commentScreen() throws Exception {
        server = startServer();
        // The "userid" extra of 9 is what the send test later expects each stored comment to carry
        // as field p3, the string "9".
        return Robolectric.buildActivity(Comment01Activity.class, new Intent().putExtra("userid", 9)).setup().get();
    }

    @Test
    public void howToPlayOpensFromTheStageSelectAndCloses() {
        Select01Activity select = Robolectric.buildActivity(Select01Activity.class).setup().get();
        select.findViewById(R.id.howtoplay).performClick();
        // getNextStartedActivity takes the Intent the click asked to start, but Robolectric does
        // not launch it, so the next line builds HowtoplayActivity from it.
        Intent intent = shadowOf(select).getNextStartedActivity();
        assertEquals(HowtoplayActivity.class.getName(), intent.getComponent().getClassName());

        HowtoplayActivity howto = Robolectric.buildActivity(HowtoplayActivity.class, intent).setup().get();
        howto.findViewById(R.id.return01).performClick();
        assertTrue(howto.isFinishing());
        // Feeding a cancelled result back to the stage select checks that leaving the help page
        // does not also close the screen beneath it.
        shadowOf(select).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertFalse(select.isFinishing());
    }

    @Test
    public void commentsReachTheServerWithIdTextAndTime() throws Exception {
        Comment01Activity screen = commentScreen();
        EditText field = screen.findViewById(R.id.comment01);
        for (String text : new String[]{"面白い", "second comment"}) {
            field.setText(text);
            screen.findViewById(R.id.send01).performClick();
            assertTrue(waitFor(() -> field.getText().length() == 0));
        }
        // getComments returns a copy in the order the server stored the posts, and the checks
        // below expect that order to match the send order.
        List<Map<String, String>> comments = server.getComments();
        assertEquals(2, comments.size());
        for (int i = 0; i < 2; i++) {
            assertEquals("kanjinankuro04", comments.get(i).get("p2"));
            assertEquals("9", comments.get(i).get("p3"));
            assertTrue(comments.get(i).get("p4").matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        }
        assertEquals("面白い", comments.get(0).get("p5"));
        assertEquals("second comment", comments.get(1).get("p5"));

        screen.findViewById(R.id.return01).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyCommentSendsNothing() throws Exception {
        Comment01Activity screen = commentScreen();
        screen.findViewById(R.id.send01).performClick();
        // With no post there is nothing to wait for, so the test sleeps a fixed 500 ms before
        // checking that the server stored nothing.
        Thread.sleep(500);
        assertTrue(server.getComments().isEmpty());
    }

    @Test
    public void adsScreenLoadsItsBannerAndCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.start03).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        Ads01Activity ads = Robolectric.buildActivity(Ads01Activity.class, intent).setup().get();
        // The AdView stub shows "Ad" only after loadAd, so this text proves the screen requested a
        // banner.
        assertEquals("Ad", ((TextView) ads.findViewById(R.id.adView)).getText().toString());
        ads.findViewById(R.id.return01).performClick();
        assertTrue(ads.isFinishing());
    }
}

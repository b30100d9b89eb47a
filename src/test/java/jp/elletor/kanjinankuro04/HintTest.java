/*
 * Drives the hint button for stage 1. Each press raises the level saved under "HINT0001" and
 * closes the game with result code 1, so the select screen reopens the same stage with one more
 * hinted cell, up to 3. At level 3 the button asks in a dialog instead. Its negative button starts
 * nothing, and its positive button starts Hint01Activity, whose 36 cells must match the answer
 * row.
 */
package jp.elletor.kanjinankuro04;

import static jp.elletor.kanjinankuro04.Screens.data;
import static jp.elletor.kanjinankuro04.Screens.drag;
import static jp.elletor.kanjinankuro04.Screens.cellOf;
import static jp.elletor.kanjinankuro04.Screens.drawable;
import static jp.elletor.kanjinankuro04.Screens.shown;
import static jp.elletor.kanjinankuro04.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HintTest {

    @Test
    public void eachHintLevelFillsOneMoreCell() {
        int[][] stage = new Data01().getData(1);
        int count = stage[3][0];
        // The game starts from the select screen, so receiveResult has a pending request to
        // answer.
        Select01Activity select = Robolectric.buildActivity(Select01Activity.class).setup().get();
        select.findViewById(R.id.stage001).performClick();
        IntentForResult play = shadowOf(select).getNextStartedActivityForResult();
        Game01Activity game = Robolectric.buildActivity(Game01Activity.class, play.intent).setup().get();

        for (int level = 1; level <= 3; level++) {
            game.findViewById(R.id.hint01).performClick();
            assertEquals(level, data().getInt("HINT0001", 0));
            assertTrue(game.isFinishing());
            assertEquals(1, shadowOf(game).getResultCode());
            // Result code 1 makes the select screen restart the same stage, not the next one.
            shadowOf(select).receiveResult(play.intent, 1, shadowOf(game).getResultIntent());
            play = shadowOf(select).getNextStartedActivityForResult();
            assertEquals(1, play.intent.getIntExtra("stage", 0));
            game = Robolectric.buildActivity(Game01Activity.class, play.intent).setup().get();

            // Hints fill from the last piece backward. Hint h puts image stage[3][2+2h] on cell
            // stage[3][1+2h] and hides tray piece count - h. At level 2 with 5 pieces, pieces 5
            // and 4 are gone.
            for (int h = 0; h < level; h++) {
                View cell = view(game, String.format("mondai%02d", stage[3][1 + h * 2]));
                assertEquals(drawable(String.format("moji%04d", stage[3][2 + h * 2])), shown(cell));
                assertEquals(View.INVISIBLE, view(game, String.format("kaitou%02d", count - h)).getVisibility());
            }
            // The piece just before the hinted ones stays in the tray.
            assertEquals(View.VISIBLE, view(game, String.format("kaitou%02d", count - level)).getVisibility());
        }
        // After three levels, the button shows icon_hint2.
        assertEquals(R.drawable.icon_hint2, shown(game.findViewById(R.id.hint01)));

        // The pieces left in the tray finish the board.
        for (int piece = 1; piece <= count - 3; piece++) drag(game, piece, cellOf(stage, piece));
        // Pieces 1 to count - 3 on their cells complete the board together with the three hinted
        // cells, which gives the clear code 1000.
        assertEquals(1000, shadowOf(game).getNextStartedActivityForResult().intent.getIntExtra("result", 0));
    }

    @Test
    public void lastLevelShowsTheAnswerAfterTheVideo() {
        // Starting at level 3 sends the first press straight to the dialog.
        data().edit().putInt("HINT0001", 3).commit();
        Game01Activity game = Robolectric.buildActivity(Game01Activity.class,
                new Intent().putExtra("stage", 1)).setup().get();

        game.findViewById(R.id.hint01).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs posted work, such as the dialog's dismissal, before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(game).getNextStartedActivity());

        game.findViewById(R.id.hint01).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        IntentForResult answer = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(Hint01Activity.class.getName(), answer.intent.getComponent().getClassName());
        assertEquals(1, answer.intent.getIntExtra("stage", 0));

        Hint01Activity hint = Robolectric.buildActivity(Hint01Activity.class, answer.intent).setup().get();
        int[] solution = new Data01().getData(1)[2];
        ViewGroup board = hint.findViewById(R.id.board01);
        // One child per cell: child m - 1 shows cell m.
        assertEquals(36, board.getChildCount());
        for (int m = 1; m < 37; m++) {
            assertEquals(drawable(String.format("moji%04d", solution[m])), shown(board.getChildAt(m - 1)));
        }
        hint.findViewById(R.id.return01).performClick();
        assertTrue(hint.isFinishing());
    }
}

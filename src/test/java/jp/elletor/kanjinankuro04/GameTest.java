/*
 * Plays Game01Activity under Robolectric with the shared drag helper. The tests check the result
 * codes and intent extras that pass between the stage list, the game and the result screen. They
 * cover a clear from the stage list through to the next stage, taking back and refusing pieces, a
 * wrong full board, stages opening in order, and the review prompt from stage 30. Cleared stages
 * are read from the saved data as "STAGE" plus four digits.
 */
package jp.elletor.kanjinankuro04;

import static jp.elletor.kanjinankuro04.Screens.background;
import static jp.elletor.kanjinankuro04.Screens.cellOf;
import static jp.elletor.kanjinankuro04.Screens.data;
import static jp.elletor.kanjinankuro04.Screens.drag;
import static jp.elletor.kanjinankuro04.Screens.drawable;
import static jp.elletor.kanjinankuro04.Screens.shown;
import static jp.elletor.kanjinankuro04.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Builds the launch intent for the game, carrying only the stage number.
     */
    private static Intent stage(int stage) {
        return new Intent().putExtra("stage", stage);
    }

    private static Game01Activity game(Intent intent) {
        // setup() runs create, start and resume, so views and listeners exist before the test
        // touches them.
        return Robolectric.buildActivity(Game01Activity.class, intent).setup().get();
    }

    private static Result01Activity result(Intent intent) {
        return Robolectric.buildActivity(Result01Activity.class, intent).setup().get();
    }

    @Test
    public void playsStageOneThroughToStageTwo() {
        Select01Activity select = Robolectric.buildActivity(Select01Activity.class).setup().get();
        select.findViewById(R.id.stage001).performClick();
        // The stage button must start the game for a result, because the game's result code is
        // later delivered back to this select screen.
        IntentForResult play = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(Game01Activity.class.getName(), play.intent.getComponent().getClassName());
        Game01Activity game = game(play.intent);

        int[][] stage = new Data01().getData(1);
        // Placing piece 1 on its answer cell hides the tray piece and puts its image on the board
        // cell.
        drag(game, 1, cellOf(stage, 1));
        assertEquals(View.INVISIBLE, view(game, "kaitou01").getVisibility());
        assertEquals(drawable(String.format("moji%04d", stage[1][1])),
                shown(view(game, String.format("mondai%02d", cellOf(stage, 1)))));
        // Places pieces 2 to count. The last correct placement fills the board, and the game then
        // starts the result screen.
        for (int piece = 2; piece <= stage[3][0]; piece++) drag(game, piece, cellOf(stage, piece));

        IntentForResult shown = shadowOf(game).getNextStartedActivityForResult();
        // For a clear, 1000 is both the request code and the "result" extra. The wrong-board test
        // expects 2000.
        assertEquals(1000, shown.requestCode);
        assertEquals(1000, shown.intent.getIntExtra("result", 0));
        Result01Activity result = result(shown.intent);
        // The clear is already saved as 1 under "STAGE0001" by the time the result screen is
        // built.
        assertEquals(1, data().getInt("STAGE0001", 0));
        assertEquals(R.drawable.result01, shown(result.findViewById(R.id.result01)));
        result.findViewById(R.id.return01).performClick();
        assertTrue(result.isFinishing());

        // After a clear, cancelling the result screen makes the game finish with result code 2.
        // The select screen answers that by starting stage 2.
        shadowOf(game).receiveResult(shown.intent, Activity.RESULT_CANCELED, null);
        assertTrue(game.isFinishing());
        assertEquals(2, shadowOf(game).getResultCode());
        shadowOf(select).receiveResult(play.intent, 2, shadowOf(game).getResultIntent());
        assertEquals(2, shadowOf(select).getNextStartedActivityForResult().intent.getIntExtra("stage", 0));
        // Stage 2's button now shows its unlocked image.
        assertEquals(R.drawable.stage002, background(select.findViewById(R.id.stage002)));
    }

    @Test
    public void piecesGoOnlyOntoEmptyCellsAndAWrongBoardFails() {
        Game01Activity game = game(stage(1));
        int[][] stage = new Data01().getData(1);
        int count = stage[3][0];
        View cell = view(game, String.format("mondai%02d", cellOf(stage, 2)));

        // A placed piece taken back by a tap; a second piece is refused on a full cell.
        drag(game, 1, cellOf(stage, 2));
        // Tapping a filled cell returns piece 1 to the tray and puts back the blank moji0000
        // image.
        cell.performClick();
        assertEquals(View.VISIBLE, view(game, "kaitou01").getVisibility());
        assertEquals(R.drawable.moji0000, shown(cell));
        // Piece 1 goes onto piece 2's cell, then piece 2 is refused there because the cell is
        // full.
        drag(game, 1, cellOf(stage, 2));
        drag(game, 2, cellOf(stage, 2));
        assertEquals(View.VISIBLE, view(game, "kaitou02").getVisibility());

        // A given cell can't be cleared or covered.
        int given = 1;
        while (stage[0][given] == 0) given++;
        View fixed = view(game, String.format("mondai%02d", given));
        // Saves the given cell's image to compare after both a tap and a drag onto it.
        int before = shown(fixed);
        fixed.performClick();
        drag(game, 2, given);
        assertEquals(before, shown(fixed));
        assertEquals(View.VISIBLE, view(game, "kaitou02").getVisibility());

        // Every other piece one cell on: the board is full and wrong.
        for (int piece = 2; piece <= count; piece++) drag(game, piece, cellOf(stage, piece % count + 1));
        // The loop puts piece p on the cell of piece p % count + 1. With 5 pieces, pieces 2 to 5
        // land on the cells of 3, 4, 5 and 1, and piece 1 already sits on piece 2's cell, so no
        // piece is in its place.
        IntentForResult shown = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(2000, shown.intent.getIntExtra("result", 0));
        Result01Activity result = result(shown.intent);
        assertEquals(R.drawable.result02, shown(result.findViewById(R.id.result01)));
        // A failed board saves nothing.
        assertFalse(data().contains("STAGE0001"));
        shadowOf(game).receiveResult(shown.intent, Activity.RESULT_CANCELED, null);
        // Unlike a clear, cancelling the result after a failure leaves the game open for another
        // try.
        assertFalse(game.isFinishing());
        game.findViewById(R.id.return01).performClick();
        assertTrue(game.isFinishing());
        // The return button closes the game with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(game).getResultCode());
    }

    @Test
    public void aStageOpensOnlyAfterThePreviousOneIsCleared() {
        // Only stage 1 is marked cleared, so stage 2 is open and stage 3 shows the locked image
        // stage000.
        data().edit().putInt("STAGE0001", 1).commit();
        Select01Activity select = Robolectric.buildActivity(Select01Activity.class).setup().get();
        assertEquals(R.drawable.stage002, background(select.findViewById(R.id.stage002)));
        assertEquals(R.drawable.stage000, background(select.findViewById(R.id.stage003)));

        select.findViewById(R.id.stage003).performClick();
        // Pressing a locked stage starts nothing.
        assertNull(shadowOf(select).getNextStartedActivity());
        select.findViewById(R.id.stage002).performClick();
        assertEquals(2, shadowOf(select).getNextStartedActivity().getIntExtra("stage", 0));
        select.findViewById(R.id.return01).performClick();
        assertTrue(select.isFinishing());
    }

    @Test
    public void reviewPromptAfterStageThirtyUntilTheStoreIsOpened() {
        // Each result screen gets a copy of this intent with its own stage number.
        Intent clear = new Intent().putExtra("result", 1000);
        Result01Activity result = result(new Intent(clear).putExtra("stage", 29));
        // Stage 29 shows no prompt.
        assertEquals(View.INVISIBLE, result.findViewById(R.id.hyoka02).getVisibility());

        result = result(new Intent(clear).putExtra("stage", 30));
        assertEquals(View.VISIBLE, result.findViewById(R.id.hyoka02).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.hyoka03).getVisibility());
        // hyoka02 hides the store button hyoka03 without saving "HYOKA".
        result.findViewById(R.id.hyoka02).performClick();
        assertEquals(View.INVISIBLE, result.findViewById(R.id.hyoka03).getVisibility());
        assertFalse(data().contains("HYOKA"));

        result = result(new Intent(clear).putExtra("stage", 40));
        result.findViewById(R.id.hyoka03).performClick();
        // hyoka03 saves HYOKA as 1 and opens the store with ACTION_VIEW.
        assertEquals(1, data().getInt("HYOKA", 0));
        assertEquals(Intent.ACTION_VIEW, shadowOf(result).getNextStartedActivity().getAction());

        result = result(new Intent(clear).putExtra("stage", 50));
        // Once HYOKA is saved, later clears no longer show the store button.
        assertEquals(View.INVISIBLE, result.findViewById(R.id.hyoka03).getVisibility());
    }
}

/*
 * Checks each stage from 1 to 60 of Data01 against the puzzle's rules. It checks the array
 * lengths, that each call returns a new board array, and that a drawable exists for every stage
 * number, piece and cell code. Pieces 1 to count must be distinct codes from 1 to 1999, followed
 * by zeros. Each empty board cell must take exactly one of those pieces in its answer. Given
 * cells, 9000 or more, must equal the answer.
 */
package jp.elletor.kanjinankuro04;

import static jp.elletor.kanjinankuro04.Screens.drawable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Data01Test {

    @Test
    public void everyStageKeepsTheRulesAndHasItsImages() {
        for (int s = 1; s <= 60; s++) {
            String at = "stage " + s;
            int[][] d = new Data01().getData(s);
            // Row 0 is the board, row 1 the tray, row 2 the answer and row 3 the hints. hint[0] is
            // the piece count.
            int[] board = d[0], pieces = d[1], answer = d[2], hint = d[3];
            assertEquals(at, 37, board.length);
            assertEquals(at, 22, pieces.length);
            assertEquals(at, 37, answer.length);
            assertEquals(at, 7, hint.length);
            // A second call must return another array, so writing into one board can't change a
            // later call's board.
            assertNotSame(at, board, new Data01().getData(s)[0]);
            assertNotEquals(at, 0, drawable(String.format("monnum%04d", s)));

            int count = hint[0];
            assertTrue(at, count >= 3 && count <= 21);
            Set<Integer> codes = new HashSet<>();
            for (int k = 1; k <= 21; k++) {
                if (k <= count) {
                    // codes.add returns false for a repeat, so a duplicate piece fails here.
                    assertTrue(at, pieces[k] >= 1 && pieces[k] <= 1999 && codes.add(pieces[k]));
                } else {
                    assertEquals(at, 0, pieces[k]);
                }
                // This check also runs for the zero slots, so a drawable named moji0000 must
                // exist.
                assertNotEquals(at, 0, drawable(String.format("moji%04d", pieces[k])));
            }

            int empty = 0;
            for (int m = 1; m < 37; m++) {
                if (board[m] == 0) {
                    empty++;
                    // Each answer code is removed once. Two empty cells can't need the same piece,
                    // and the isEmpty check below proves every piece is used.
                    assertTrue(at + " cell " + m, codes.remove(answer[m]));
                } else {
                    assertTrue(at + " cell " + m, board[m] >= 9000);
                    assertEquals(at + " cell " + m, board[m], answer[m]);
                }
                assertNotEquals(at, 0, drawable(String.format("moji%04d", answer[m])));
            }
            assertEquals(at, count, empty);
            assertTrue(at, codes.isEmpty());

            for (int h = 0; h < 3; h++) {
                // Hint h names the cell of piece count - h. With 5 pieces, hints 0 to 2 cover
                // pieces 5, 4 and 3 at cells hint[1], hint[3] and hint[5].
                assertEquals(at, pieces[count - h], answer[hint[1 + h * 2]]);
                assertTrue(at, hint[2 + h * 2] >= 9000);
                assertNotEquals(at, 0, drawable(String.format("moji%04d", hint[2 + h * 2])));
            }
        }
    }
}

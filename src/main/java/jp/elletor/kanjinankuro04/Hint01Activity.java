/*
 * Lays out the solution for the given stage in portrait. It takes row 2 of Data01's stage data,
 * turns each entry into the drawable named "moji" plus a four-digit code, and adds one ImageView
 * per cell to the GridLayout. The return button clears every image, including the generated cells,
 * before finishing.
 */
package jp.elletor.kanjinankuro04;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * Answer screen, opened by Game01Activity after a rewarded video. It shows the answer of the
 * stage in the extra "stage" on a 6x6 board, cell n from answer[n].
 */
public class Hint01Activity extends AppCompatActivity {

    ImageView image00;
    ImageButton return01;
    GridLayout board01;

    int stage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hint01);
        // 画面を縦に固定
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // If the extra is missing, stage is 0 and is passed to getData unchanged.
        stage = getIntent().getIntExtra("stage", 0);

        image00 = (ImageView) findViewById(R.id.image00);
        return01 = (ImageButton) findViewById(R.id.return01);
        board01 = (GridLayout) findViewById(R.id.board01);

        // 答えを６×６のマスに表示（画像名はGame01Activityと同じ "moji" + ４けた）
        int[] answer = new Data01().getData(stage)[2];
        // Converts 48 dp to pixels. At density 2.0, each cell is 96 by 96 pixels.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        // Index 0 of the answer row is skipped, so cells 1 to 36 become grid children 0 to 35.
        for (int m = 1; m < 37; m++) {
            ImageView cell = new ImageView(this);
            // getIdentifier returns 0 for a name with no matching drawable.
            cell.setImageResource(getResources().getIdentifier("moji" + String.format("%04d", answer[m]), "drawable", getPackageName()));
            board01.addView(cell, size, size);
        }

        return01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseImageView();
                finish();
            }
        });
    }

    private void releaseImageView() {
        if(image00!=null) image00.setImageDrawable(null);
        if(return01!=null) return01.setImageDrawable(null);
        // The loop casts every child to ImageView, so the grid must hold only ImageViews.
        for (int m = 0; m < board01.getChildCount(); m++) {
            ((ImageView) board01.getChildAt(m)).setImageDrawable(null);
        }
    }
}

/*
 * Shows a fixed how-to-play image in portrait and closes on the return button. Both image views
 * are cleared first, so their drawables are dropped before the screen finishes.
 */
package jp.elletor.kanjinankuro04;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * How-to-play screen, opened from the stage select.
 */
public class HowtoplayActivity extends AppCompatActivity {

    ImageView image00;
    ImageButton return01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howtoplay);
        // 画面を縦に固定
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        image00 = (ImageView) findViewById(R.id.image00);
        return01 = (ImageButton) findViewById(R.id.return01);

        return01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseImageView();
                finish();
            }
        });
    }

    /**
     * The null checks cover a view that findViewById did not find in the layout.
     */
    private void releaseImageView() {
        if(image00!=null) image00.setImageDrawable(null);
        if(return01!=null) return01.setImageDrawable(null);
    }
}

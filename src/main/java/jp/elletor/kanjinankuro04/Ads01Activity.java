/*
 * Shows a banner ad on a portrait-only screen and closes on the return button. The ad is loaded in
 * onCreate and released in onDestroy, so both calls work on the same mAdView. The user id extra is
 * read and logged but not otherwise used here.
 */
package jp.elletor.kanjinankuro04;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Ads screen, opened from the title screen with the user id.
 */
public class Ads01Activity extends AppCompatActivity {
// 広告処理用
    private AdView mAdView;

    ImageButton return01;
    int userid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads01);
        // 画面を縦に固定
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //Admob広告処理
        mAdView = (AdView) findViewById(R.id.adView);
        // An AdRequest with no extra settings before build.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // 0 when the caller passes no "userid" extra.
        userid = getIntent().getIntExtra("userid", 0);
        Log.d("userid=", String.valueOf(userid));

        return01 = (ImageButton) findViewById(R.id.return01);
        return01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's image is cleared before finish, so its drawable is not held while
                // the screen goes away.
                return01.setImageDrawable(null);
                finish();
            }
        });
    }

    // 画面を閉じるときに広告を解放
    @Override
    protected void onDestroy() {
        mAdView.destroy();
        super.onDestroy();
    }
}

/*
 * Result screen for a stage: reads "stage" and "result" from the launching intent and shows a
 * matching image. A result of 1000 records the stage as cleared in the "DataSave" preferences
 * under a zero-padded key. If no rating flag is stored yet, it also shows a rating prompt on
 * stages 30, 40, 50 and 60. Any other result shows the other image and saves nothing. The rating
 * buttons set "HYOKA" to 1 and open the store page, or only hide the prompt. A banner and an
 * interstitial ad are loaded, and the interstitial is reloaded after each close.
 */
package jp.elletor.kanjinankuro04;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class Result01Activity extends AppCompatActivity {
// 広告処理用
    private AdView mAdView;

    int stage;
    int result;
    ImageView image00,result01 ;
    ImageButton return01,hyoka01,hyoka02,hyoka03;
    TextView titletext01;

    int datastage = 0;
    int datapoint = 0;
    int userid = 0;

    private ExecTask extask01;
    Intent intent;
    SharedPreferences data;
    SharedPreferences.Editor editor;
    /**
     * Rating flag read from "HYOKA"; 0 means the user has not chosen to rate yet.
     */
    int hyoka = 0;
// インタースティシャル広告
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result01);
        // 画面を縦に固定
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //Admob広告処理
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

// Interstitialの利用
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.inter_ad_unit_id));
// AdRequestを作成し広告を読み込む
        AdRequest mInterAd = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(mInterAd);
        // Requests a fresh interstitial after each close so one is ready for the next display.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }
        });

        intent = getIntent();
        // Both extras default to 0, so a missing result falls through to the failure branch.
        stage = intent.getIntExtra("stage",0);
        result = intent.getIntExtra("result",0);

        image00 = (ImageView) findViewById(R.id.image00);
        result01 = (ImageView) findViewById(R.id.result01) ;
        titletext01 = (TextView) findViewById(R.id.titletext01) ;
        return01 = (ImageButton) findViewById(R.id.return01) ;
        hyoka01 = (ImageButton) findViewById(R.id.hyoka01) ;
        hyoka02 = (ImageButton) findViewById(R.id.hyoka02) ;
        hyoka03 = (ImageButton) findViewById(R.id.hyoka03) ;

        // Only this branch fetches the preferences and editor; elsewhere editor stays null until
        // hyoka01 creates it.
        if(result==1000)
        {
            result01.setImageResource(R.drawable.result01) ;
            data = getSharedPreferences("DataSave", MODE_PRIVATE);
	        // データ保存 Editorオブジェクト取得
            editor = data.edit();
            userid = data.getInt("USERID",0);
            // クリアしたステージの保存
            if(stage<10)
            {
                // Pads the stage number to four digits so keys sort and match uniformly: stage 7
                // gives "STAGE0007", 42 gives "STAGE0042", 123 gives "STAGE0123", and 1200 gives
                // "STAGE1200".
                editor.putInt("STAGE000"+stage, 1);
            }
            else if(stage<100)
            {
                editor.putInt("STAGE00"+stage,1);
            }
            else if(stage<1000)
            {
                editor.putInt("STAGE0"+stage,1);
            }
            else
            {
                editor.putInt("STAGE"+stage, 1);
            }
            editor.apply();

// 評価
            hyoka = data.getInt("HYOKA",0);
            // The prompt appears at most until the user rates once, because both rating paths
            // store HYOKA = 1.
            if(hyoka == 0)
            {
                // Only these four stage numbers show the prompt; it is shown on clear only, since
                // this code sits in the 1000 branch.
                if(stage == 30 || stage == 40 || stage == 50 ||stage == 60)
                {
                    hyoka02.setVisibility(View.VISIBLE);
                    hyoka03.setVisibility(View.VISIBLE);
                }
            }
        }
        else if(result==2000)
        {
            result01.setImageResource(R.drawable.result02) ;
        }
        else
        {
            result01.setImageResource(R.drawable.result02) ;
        }

        return01.setVisibility(View.VISIBLE);

        return01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseImageView();
                // finish returns to the launching activity. Clearing the images first releases the
                // bitmaps before the screen goes away.
                finish();
            }
        });

        hyoka01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
// クリア以外の結果ではEditorが未取得のため取得する
                if(editor == null)
                {
                    data = getSharedPreferences("DataSave", MODE_PRIVATE);
                    editor = data.edit();
                }
                // Marks the rating as done so the prompt is not shown again on later clears.
                editor.putInt("HYOKA", 1);
                editor.apply();

                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=jp.elletor.kanjinankuro04");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        hyoka02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss only: HYOKA is left at 0, so the prompt returns on the next qualifying
                // clear.
                hyoka02.setVisibility(View.INVISIBLE);
                hyoka03.setVisibility(View.INVISIBLE);
            }
        });

        hyoka03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // editor is set here because this button is only made visible inside the result
                // 1000 branch, which creates it.
                editor.putInt("HYOKA", 1);
                editor.apply();

                hyoka02.setVisibility(View.INVISIBLE);
                hyoka03.setVisibility(View.INVISIBLE);
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=jp.elletor.kanjinankuro04");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }

    /**
     * Current time formatted as "yyyy/MM/dd HH:mm:ss" in the Asia/Tokyo zone, whatever the
     * device's own zone.
     */
    public static String getNowDate2(){
        final DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        final Date date = new Date(System.currentTimeMillis());
        return df.format(date);
    }

    //　非同期の戻り値を受け取るリスナーの生成
    private ExecTask.Listener createListener() {
        return new ExecTask.Listener() {
            @Override
            public void onSuccess(String result) {
                // Only logs the background task's result string; no state is changed.
                Log.d("Result:非同期の戻り値","" + result);
            }
        };
    }

    private void releaseImageView() {
        if(image00!=null) image00.setImageDrawable(null);
        if(result01!=null) result01.setImageDrawable(null);
        if(return01!=null) return01.setImageDrawable(null);
        if(hyoka01!=null) hyoka01.setImageDrawable(null);
        if(hyoka02!=null) hyoka02.setImageDrawable(null);
        if(hyoka03!=null) hyoka03.setImageDrawable(null);
    }

    // 画面を閉じるときに広告を解放
    @Override
    protected void onDestroy() {
        // Releases the banner ad view; the interstitial has no matching release here.
        mAdView.destroy();
        super.onDestroy();
    }

}

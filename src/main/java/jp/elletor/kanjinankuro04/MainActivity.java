/*
 * Title screen: loads a banner ad and a two-stream SoundPool holding one click sound, then reads
 * the saved user id from the "DataSave" preferences. If no id is saved (0), it starts an ExecTask
 * whose listener parses the returned string and stores it under "USERID". Three buttons play the
 * sound, open the next screens with request code 1000 and blank their own images; onActivityResult
 * puts the images back on return. A fourth button opens the app's store page, and onDestroy frees
 * the ad view and the sound pool.
 */
package jp.elletor.kanjinankuro04;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {
// 広告処理用
    private AdView mAdView;

// SE処理用
    private SoundPool soundPool = null;
    /**
     * Sample id returned by soundPool.load; each button passes it to play.
     */
    private int sound1;

    ImageView image00;
    ImageButton start01, start02, start03, hyoka01;
    ImageView title01;

    Intent intent;

    private ExecTask extask01;
    /**
     * Stays 0 until the stored id is read or the background request succeeds.
     */
    int userid = 0;

    SharedPreferences data;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
                // 画面を縦に固定
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //Admob広告処理
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // SE処理用
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // SoundPoolインスタンス生成
            soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        } else {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            // SoundPoolインスタンス生成
            soundPool = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    // ストリーム数に応じて
                    .setMaxStreams(2)
                    .build();
        }
        //SEファイルのロード
        sound1 = soundPool.load(this, R.raw.se_decision01,1);

        image00 = (ImageView) findViewById(R.id.image00);
        hyoka01 = (ImageButton) findViewById(R.id.hyoka01) ;
        title01 = (ImageView) findViewById(R.id.title01) ;
        start01 = (ImageButton) findViewById(R.id.start01) ;
        start02 = (ImageButton) findViewById(R.id.start02) ;
        start03 = (ImageButton) findViewById(R.id.start03) ;

        // Same preference file and "USERID" key that Result01Activity reads, so the id is shared
        // across screens.
        data = getSharedPreferences("DataSave", MODE_PRIVATE);
        editor = data.edit();
        userid = data.getInt("USERID",0);
        Log.d("userid=", String.valueOf(userid));

        // キーがなければIDを作成しDBにIDを登録
        if(userid == 0) {
            // AsyncTaskインスタンス生成
            extask01 = new ExecTask();
            // 非同期の戻り値を受け取るリスナーを設定
            extask01.setListener(createListener());
            extask01.execute("2", "./createid.db", "kanjinankuro04");
        }

        start01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full volume on both channels, priority 0, no loop (0), normal rate (1).
                soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1);
                intent = new Intent(getApplication(), Select01Activity.class);
// 戻ってきたら呼び出すためにrequestCodeを設定する
                startActivityForResult(intent, 1000);

                // Drops the drawables while the next screen is shown; onActivityResult must
                // restore each of these views, so the two lists have to stay in step.
                releaseImageView();
            }
        });

        start02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1);
                intent = new Intent(getApplication(), Comment01Activity.class);
                // Sends userid as it is at click time; if the background request has not succeeded
                // yet, 0 is sent.
                intent.putExtra("userid",userid);
                startActivityForResult(intent, 1000);
                releaseImageView();
            }
        });

        start03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1);
                intent = new Intent(getApplication(), Ads01Activity.class);
                intent.putExtra("userid",userid);
                startActivityForResult(intent, 1000);
                releaseImageView();
            }
        });

        hyoka01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=jp.elletor.kanjinankuro04");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }

    //　非同期の戻り値を受け取るリスナーの生成
    private ExecTask.Listener createListener() {
        return new ExecTask.Listener() {
            @Override
            public void onSuccess(String result) {
                Log.d("LOG:","->"+result);
                // The task result must be a decimal integer string; anything else throws
                // NumberFormatException here and nothing is saved.
                userid = Integer.parseInt(result);
// 作成したユーザIDを保存
                editor.putInt("USERID", userid);
                // apply writes asynchronously, so the id is available on the next launch without
                // blocking the UI thread.
                editor.apply();
            }
        };
    }

// 他の画面から戻ってきたときの処理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every returning screen regardless of requestCode or resultCode, undoing
        // releaseImageView.
        image00.setImageResource(R.drawable.titleimage);
        hyoka01.setImageResource(R.drawable.icon_pen) ;
        title01.setImageResource(R.drawable.title);
        start01.setImageResource(R.drawable.button01);
        start02.setImageResource(R.drawable.button03);
        start03.setImageResource(R.drawable.button05);
    }

    private void releaseImageView() {
        if(image00!=null) image00.setImageDrawable(null);
        if(hyoka01!=null) hyoka01.setImageDrawable(null);
        if(title01!=null) title01.setImageDrawable(null);
        if(start01!=null) start01.setImageDrawable(null);
        if(start02!=null) start02.setImageDrawable(null);
        if(start03!=null) start03.setImageDrawable(null);
    }

    // 画面を閉じるときに広告とSEを解放
    @Override
    protected void onDestroy() {
        mAdView.destroy();
        soundPool.release();
        super.onDestroy();
    }

}

/*
 * Shows a portrait stage-select screen of 60 buttons and starts Game01Activity with an int extra
 * "stage" for the button tapped. Stages 2 to 60 are gated on clear flags kept in the "DataSave"
 * preferences. onCreate builds a two-stream SoundPool, binds the views, paints locked and unlocked
 * backgrounds through stageview, and then attaches one listener per button. Every launch goes
 * through startActivityForResult with request code 1000. When a started screen returns,
 * onActivityResult repaints the buttons and, if the result code is a stage number from 1 to 60,
 * starts that stage at once. The return button frees drawables and the SoundPool before finishing,
 * and onDestroy releases the pool as well.
 */
package jp.elletor.kanjinankuro04;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

public class Select01Activity extends AppCompatActivity {

    private AdView mAdView;
    /**
     * image00 and selectstage are plain images, and return01 and howtoplay are image buttons.
     * These four are the only views whose image drawable releaseImageView clears; the stage
     * buttons lose their background instead.
     */
    ImageView image00;
    ImageButton return01;
    ImageButton howtoplay;

    ImageView selectstage;
    /**
     * stage001 to stage060 map one to one onto stage numbers 1 to 60. The listener for stage N
     * checks the clear flag of stage N-1, and stageview repaints every one of these buttons except
     * stage001.
     */
    Button stage001;
    Button stage002;
    Button stage003;
    Button stage004;
    Button stage005;
    Button stage006;
    Button stage007;
    Button stage008;
    Button stage009;
    Button stage010;
    Button stage011;
    Button stage012;
    Button stage013;
    Button stage014;
    Button stage015;
    Button stage016;
    Button stage017;
    Button stage018;
    Button stage019;
    Button stage020;
    Button stage021;
    Button stage022;
    Button stage023;
    Button stage024;
    Button stage025;
    Button stage026;
    Button stage027;
    Button stage028;
    Button stage029;
    Button stage030;
    Button stage031;
    Button stage032;
    Button stage033;
    Button stage034;
    Button stage035;
    Button stage036;
    Button stage037;
    Button stage038;
    Button stage039;
    Button stage040;
    Button stage041;
    Button stage042;
    Button stage043;
    Button stage044;
    Button stage045;
    Button stage046;
    Button stage047;
    Button stage048;
    Button stage049;
    Button stage050;
    Button stage051;
    Button stage052;
    Button stage053;
    Button stage054;
    Button stage055;
    Button stage056;
    Button stage057;
    Button stage058;
    Button stage059;
    Button stage060;

    /**
     * Shared by every click listener and rebuilt on each tap, so it only holds the most recent
     * launch request. onActivityResult declares its own local Intent and does not touch this
     * field.
     */
    Intent intent;
    /**
     * Handle on the "DataSave" preferences, assigned in onCreate. Each key STAGE0001 to STAGE0059
     * is read as a clear flag: exactly 1 means cleared, and a missing key reads as the default 0.
     * The listeners read it at tap time, not once at start-up.
     */
    SharedPreferences data;

    /**
     * Stays null until onCreate builds it. Every play, unload and release call goes through this
     * one instance; it is released in releaseImageView and again in onDestroy.
     */
    private SoundPool soundPool = null;
    /**
     * Sample ID that load returns for the decision sound, passed to every play call. SoundPool
     * loads asynchronously, so a tap that comes before loading has finished plays nothing.
     */
    private int sound1;

    /**
     * Order matters here. setContentView must run before any findViewById, and all stage buttons
     * must be bound before stageview runs, because stageview calls setBackgroundResource on
     * stage002 to stage060 and a null field there would throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select01);

        // 画面を縦向きで表示する
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // サウンドファイルの読み込み
        // AndroidバージョンごとにSoundPoolの読み込み方法を変える
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Before Lollipop the pool comes from the constructor: at most 2 simultaneous streams
            // on the music stream, with 0 as the sample-rate quality argument.
            soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        } else {
            // From Lollipop on, audio attributes mark playback as game sound effects (USAGE_GAME
            // with CONTENT_TYPE_SONIFICATION), which the older constructor path has no way to
            // express.
            AudioAttributes attr = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            // Uses the same cap of 2 concurrent streams as the older branch, so quick repeated
            // taps behave alike on both paths.
            soundPool = new SoundPool.Builder()
                    .setAudioAttributes(attr)
                    .setMaxStreams(2)
                    .build();
        }
        // 音源を読み込む
        sound1 = soundPool.load(this, R.raw.se_decision01, 1);

        // Each cast must match the widget type declared for that ID in activity_select01. A
        // mismatched type throws ClassCastException here, and an ID the layout lacks leaves the
        // field null.
        image00 = (ImageView) findViewById(R.id.image00);
        return01 = (ImageButton) findViewById(R.id.return01);
        selectstage = (ImageView) findViewById(R.id.selectstage);
        howtoplay = (ImageButton) findViewById(R.id.howtoplay);
        // Bound in stage order. Every later step refers to these fields by name, so adding a stage
        // needs a new field, a binding here, a listener below, a block in stageview, a line in
        // releaseImageView and a wider upper bound in onActivityResult.
        stage001 = (Button) findViewById(R.id.stage001);
        stage002 = (Button) findViewById(R.id.stage002);
        stage003 = (Button) findViewById(R.id.stage003);
        stage004 = (Button) findViewById(R.id.stage004);
        stage005 = (Button) findViewById(R.id.stage005);
        stage006 = (Button) findViewById(R.id.stage006);
        stage007 = (Button) findViewById(R.id.stage007);
        stage008 = (Button) findViewById(R.id.stage008);
        stage009 = (Button) findViewById(R.id.stage009);
        stage010 = (Button) findViewById(R.id.stage010);
        stage011 = (Button) findViewById(R.id.stage011);
        stage012 = (Button) findViewById(R.id.stage012);
        stage013 = (Button) findViewById(R.id.stage013);
        stage014 = (Button) findViewById(R.id.stage014);
        stage015 = (Button) findViewById(R.id.stage015);
        stage016 = (Button) findViewById(R.id.stage016);
        stage017 = (Button) findViewById(R.id.stage017);
        stage018 = (Button) findViewById(R.id.stage018);
        stage019 = (Button) findViewById(R.id.stage019);
        stage020 = (Button) findViewById(R.id.stage020);
        stage021 = (Button) findViewById(R.id.stage021);
        stage022 = (Button) findViewById(R.id.stage022);
        stage023 = (Button) findViewById(R.id.stage023);
        stage024 = (Button) findViewById(R.id.stage024);
        stage025 = (Button) findViewById(R.id.stage025);
        stage026 = (Button) findViewById(R.id.stage026);
        stage027 = (Button) findViewById(R.id.stage027);
        stage028 = (Button) findViewById(R.id.stage028);
        stage029 = (Button) findViewById(R.id.stage029);
        stage030 = (Button) findViewById(R.id.stage030);
        stage031 = (Button) findViewById(R.id.stage031);
        stage032 = (Button) findViewById(R.id.stage032);
        stage033 = (Button) findViewById(R.id.stage033);
        stage034 = (Button) findViewById(R.id.stage034);
        stage035 = (Button) findViewById(R.id.stage035);
        stage036 = (Button) findViewById(R.id.stage036);
        stage037 = (Button) findViewById(R.id.stage037);
        stage038 = (Button) findViewById(R.id.stage038);
        stage039 = (Button) findViewById(R.id.stage039);
        stage040 = (Button) findViewById(R.id.stage040);
        stage041 = (Button) findViewById(R.id.stage041);
        stage042 = (Button) findViewById(R.id.stage042);
        stage043 = (Button) findViewById(R.id.stage043);
        stage044 = (Button) findViewById(R.id.stage044);
        stage045 = (Button) findViewById(R.id.stage045);
        stage046 = (Button) findViewById(R.id.stage046);
        stage047 = (Button) findViewById(R.id.stage047);
        stage048 = (Button) findViewById(R.id.stage048);
        stage049 = (Button) findViewById(R.id.stage049);
        stage050 = (Button) findViewById(R.id.stage050);
        stage051 = (Button) findViewById(R.id.stage051);
        stage052 = (Button) findViewById(R.id.stage052);
        stage053 = (Button) findViewById(R.id.stage053);
        stage054 = (Button) findViewById(R.id.stage054);
        stage055 = (Button) findViewById(R.id.stage055);
        stage056 = (Button) findViewById(R.id.stage056);
        stage057 = (Button) findViewById(R.id.stage057);
        stage058 = (Button) findViewById(R.id.stage058);
        stage059 = (Button) findViewById(R.id.stage059);
        stage060 = (Button) findViewById(R.id.stage060);

        // プリファレンスデータ格納状態
        data = getSharedPreferences("DataSave", MODE_PRIVATE);

        // ステージ初期画像セット
        stageview();

        // Releasing before finish() frees the drawables and the SoundPool, so no code in this
        // activity may call soundPool.play after this listener runs. Unlike every other button
        // here, this one plays no sound.
        return01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //一応全てのビューを解放
                releaseImageView();
                finish();
            }
        });

        // Always enabled, with no flag check. Its result also comes back through onActivityResult
        // under request code 1000, so a result code from 1 to 60 from that screen would start that
        // game stage too.
        howtoplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 遊び方画面を表示する
                soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                intent = new Intent(getApplication(), HowtoplayActivity.class);
                startActivityForResult(intent, 1000);
            }
        });

        // Stage 1 has no gate, so it can be played even when no flag exists at all, as on first
        // launch. stageview never changes this button's background.
        stage001.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // レベル１をプレイする
                soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                intent = new Intent(getApplication(), Game01Activity.class);
                // The "stage" key with an int value is the same key and type that onActivityResult
                // uses when it starts a follow-on game.
                intent.putExtra("stage", 1);
                // Every launch in this class uses request code 1000, so onActivityResult cannot
                // tell which button opened the screen and depends on resultCode alone.
                startActivityForResult(intent, 1000);
            }
        });

        // Stage 2 reads STAGE0001 at tap time. Only the exact value 1 unlocks it; a missing key
        // (read as 0) or any other number makes the tap do nothing at all, not even play the
        // sound.
        stage002.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // １をクリアしたらレベル２をプレイする
                if (data.getInt("STAGE0001", 0) == 1) {
                    // The play arguments are left and right volume 1.0, priority 0, loop 0 for a
                    // single play, and rate 1.0 for normal speed. Every listener here uses the
                    // same values.
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 2);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 3 checks STAGE0002, the flag of the stage just before it. The extra sent is 3, one
        // above the number in the key.
        stage003.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ２をクリアしたらレベル３をプレイする
                if (data.getInt("STAGE0002", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 3);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 4 depends on STAGE0003 alone. Earlier flags such as STAGE0001 are not checked, so
        // the chain is enforced one link at a time.
        stage004.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ３をクリアしたらレベル４をプレイする
                if (data.getInt("STAGE0003", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 4);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Key STAGE0004 gates stage 5. Keys pad to four digits while button names use three, so
        // stage005 pairs with STAGE0004, not STAGE004.
        stage005.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ４をクリアしたらレベル５をプレイする
                if (data.getInt("STAGE0004", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 5);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 6 uses the same gate with STAGE0005. The sound plays only inside the branch, so a
        // tap on a locked button is silent.
        stage006.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ５をクリアしたらレベル６をプレイする
                if (data.getInt("STAGE0005", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 6);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // STAGE0006 equal to 1 opens stage 7. stageview uses the same key to decide whether
        // stage007 shows its own image or stage000.
        stage007.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ６をクリアしたらレベル７をプレイする
                if (data.getInt("STAGE0006", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 7);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 8 launches with extra 8 only after STAGE0007 reads 1. A value of 0 or an absent
        // key keeps it locked.
        stage008.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ７をクリアしたらレベル８をプレイする
                if (data.getInt("STAGE0007", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 8);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 9 checks STAGE0008. The click result and the picture from stageview stay in step
        // because both use the same key and the same equality test.
        stage009.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ８をクリアしたらレベル９をプレイする
                if (data.getInt("STAGE0008", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 9);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 10 depends on STAGE0009. From here on the extra has two digits, while the key
        // still pads the previous stage to four digits.
        stage010.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ９をクリアしたらレベル１０をプレイする
                if (data.getInt("STAGE0009", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 10);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 11 is gated by STAGE0010. The key number is always the extra minus 1: 11 - 1 = 10
        // gives STAGE0010.
        stage011.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // １０をクリアしたらレベル１１をプレイする
                if (data.getInt("STAGE0010", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 11);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // STAGE0011 gates stage 12. The check runs on each tap rather than once in onCreate, so it
        // follows whatever value the store holds at that moment.
        stage012.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // １１をクリアしたらレベル１２をプレイする
                if (data.getInt("STAGE0011", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 12);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 13 opens once STAGE0012 is 1. The launch reuses the shared intent field and
        // replaces whatever the previous tap stored there.
        stage013.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // １２をクリアしたらレベル１３をプレイする
                if (data.getInt("STAGE0012", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 13);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 14 checks STAGE0013. A stored 2 or -1 counts the same as 0, because the test is
        // equality with 1 and not "greater than zero".
        stage014.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // １３をクリアしたらレベル１４をプレイする
                if (data.getInt("STAGE0013", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 14);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // STAGE0014 gates stage 15. On success the sound is started before startActivityForResult,
        // so it begins while the screen changes.
        stage015.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // １４をクリアしたらレベル１５をプレイする
                if (data.getInt("STAGE0014", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 15);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 16 needs STAGE0015 equal to 1. It also uses request code 1000, so its return is
        // handled exactly like every other stage's.
        stage016.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // １５をクリアしたらレベル１６をプレイする
                if (data.getInt("STAGE0015", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 16);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // STAGE0016 controls stage 17. If the key is absent, getInt returns the default 0 given
        // here and the branch is skipped.
        stage017.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // １６をクリアしたらレベル１７をプレイする
                if (data.getInt("STAGE0016", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 17);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 18 unlocks from STAGE0017. This screen only reads flags; no code in this class
        // writes any of them.
        stage018.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // １７をクリアしたらレベル１８をプレイする
                if (data.getInt("STAGE0017", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 18);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 19 checks STAGE0018. When it holds 1, the decision sound plays and Game01Activity
        // opens with extra 19.
        stage019.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // １８をクリアしたらレベル１９をプレイする
                if (data.getInt("STAGE0018", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 19);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 20 is gated by STAGE0019. The stageview block for stage020 uses the same key, so a
        // locked button both shows stage000 and ignores taps.
        stage020.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // １９をクリアしたらレベル２０をプレイする
                if (data.getInt("STAGE0019", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 20);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 21 depends on STAGE0020, the flag of stage 20. The extra 21 goes out only when
        // that flag is exactly 1.
        stage021.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ２０をクリアしたらレベル２１をプレイする
                if (data.getInt("STAGE0020", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 21);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // STAGE0021 gates stage 22. A locked tap leaves the intent field unchanged, because the
        // Intent is only built inside the branch.
        stage022.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ２１をクリアしたらレベル２２をプレイする
                if (data.getInt("STAGE0021", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 22);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 23 opens when STAGE0022 is 1. Its picture in stageview switches on that same flag.
        stage023.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ２２をクリアしたらレベル２３をプレイする
                if (data.getInt("STAGE0022", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 23);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 24 checks STAGE0023. Extra 24 is one above the key's 23, following the same offset
        // as every gated button.
        stage024.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ２３をクリアしたらレベル２４をプレイする
                if (data.getInt("STAGE0023", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 24);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // STAGE0024 decides stage 25. If this button were given the wrong key, its gate and its
        // picture in stageview would no longer agree.
        stage025.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ２４をクリアしたらレベル２５をプレイする
                if (data.getInt("STAGE0024", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 25);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 26 is gated by STAGE0025. The request code stays 1000, so a result code from this
        // game follows the same continuation rule.
        stage026.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ２５をクリアしたらレベル２６をプレイする
                if (data.getInt("STAGE0025", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 26);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 27 reads STAGE0026. It is silent and launches nothing unless that value is 1.
        stage027.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ２６をクリアしたらレベル２７をプレイする
                if (data.getInt("STAGE0026", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 27);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // STAGE0027 unlocks stage 28. The default 0 passed to getInt keeps it locked on a store
        // that has no such key yet.
        stage028.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ２７をクリアしたらレベル２８をプレイする
                if (data.getInt("STAGE0027", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 28);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 29 checks STAGE0028. When unlocked, it sends extra 29 to Game01Activity.
        stage029.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ２８をクリアしたらレベル２９をプレイする
                if (data.getInt("STAGE0028", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 29);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 30 depends on STAGE0029. It is the halfway point of the chain, with 30 gated
        // buttons left after it.
        stage030.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ２９をクリアしたらレベル３０をプレイする
                if (data.getInt("STAGE0029", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 30);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // STAGE0030 gates stage 31. The padded key keeps two leading zeros: 30 becomes 0030.
        stage031.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ３０をクリアしたらレベル３１をプレイする
                if (data.getInt("STAGE0030", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 31);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 32 reads STAGE0031 on each tap. Extra 32 goes out only when that value equals 1.
        stage032.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ３１をクリアしたらレベル３２をプレイする
                if (data.getInt("STAGE0031", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 32);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 33 is gated by STAGE0032. Its stageview block uses the same key and shows stage033
        // or stage000.
        stage033.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ３２をクリアしたらレベル３３をプレイする
                if (data.getInt("STAGE0032", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 33);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // STAGE0033 opens stage 34. Any value other than 1 leaves the tap with no sound and no
        // launch.
        stage034.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ３３をクリアしたらレベル３４をプレイする
                if (data.getInt("STAGE0033", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 34);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 35 checks STAGE0034. The key number is 35 - 1 = 34.
        stage035.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ３４をクリアしたらレベル３５をプレイする
                if (data.getInt("STAGE0034", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 35);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 36 depends on STAGE0035. Like every gated button, it does not check any flag
        // further back in the chain.
        stage036.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ３５をクリアしたらレベル３６をプレイする
                if (data.getInt("STAGE0035", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 36);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // STAGE0036 gates stage 37. When it reads 1, Game01Activity starts with extra 37 under
        // request code 1000.
        stage037.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ３６をクリアしたらレベル３７をプレイする
                if (data.getInt("STAGE0036", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 37);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 38 reads STAGE0037. A missing key gives the default 0, so the button stays locked.
        stage038.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ３７をクリアしたらレベル３８をプレイする
                if (data.getInt("STAGE0037", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 38);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 39 is gated by STAGE0038. The matching stageview block paints stage039 only when
        // that flag is 1.
        stage039.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ３８をクリアしたらレベル３９をプレイする
                if (data.getInt("STAGE0038", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 39);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // STAGE0039 unlocks stage 40. From here on the keys begin with STAGE004.
        stage040.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ３９をクリアしたらレベル４０をプレイする
                if (data.getInt("STAGE0039", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 40);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 41 checks STAGE0040. Extra 41 is sent only after the decision sound has been
        // started.
        stage041.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ４０をクリアしたらレベル４１をプレイする
                if (data.getInt("STAGE0040", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 41);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 42 depends on STAGE0041. It overwrites the shared intent field only when unlocked.
        stage042.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ４１をクリアしたらレベル４２をプレイする
                if (data.getInt("STAGE0041", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 42);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // STAGE0042 gates stage 43. A locked tap gives no feedback at all, because every action
        // sits inside the branch.
        stage043.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ４２をクリアしたらレベル４３をプレイする
                if (data.getInt("STAGE0042", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 43);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 44 reads STAGE0043. The test is equality with 1, so only that exact value opens
        // it.
        stage044.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ４３をクリアしたらレベル４４をプレイする
                if (data.getInt("STAGE0043", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 44);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 45 is gated by STAGE0044. The extra 45 matches the button's number.
        stage045.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ４４をクリアしたらレベル４５をプレイする
                if (data.getInt("STAGE0044", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 45);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // STAGE0045 opens stage 46. stageview switches stage046 between its own image and stage000
        // on the same key.
        stage046.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ４５をクリアしたらレベル４６をプレイする
                if (data.getInt("STAGE0045", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 46);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 47 checks STAGE0046. Its result returns to onActivityResult with request code
        // 1000, like every other launch.
        stage047.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ４６をクリアしたらレベル４７をプレイする
                if (data.getInt("STAGE0046", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 47);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 48 depends on STAGE0047. The key is read at tap time from the data field assigned
        // in onCreate.
        stage048.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ４７をクリアしたらレベル４８をプレイする
                if (data.getInt("STAGE0047", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 48);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // STAGE0048 gates stage 49. The offset holds here too: 49 - 1 = 48.
        stage049.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ４８をクリアしたらレベル４９をプレイする
                if (data.getInt("STAGE0048", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 49);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 50 reads STAGE0049. The sound plays and extra 50 is sent only when that value is
        // 1.
        stage050.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ４９をクリアしたらレベル５０をプレイする
                if (data.getInt("STAGE0049", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 50);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 51 is gated by STAGE0050. Keys in the fifties continue the same four-digit
        // padding.
        stage051.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ５０をクリアしたらレベル５１をプレイする
                if (data.getInt("STAGE0050", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 51);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // STAGE0051 unlocks stage 52. An absent key reads 0 and keeps the button silent.
        stage052.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ５１をクリアしたらレベル５２をプレイする
                if (data.getInt("STAGE0051", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 52);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 53 checks STAGE0052. The gate and the stageview picture both use this key.
        stage053.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ５２をクリアしたらレベル５３をプレイする
                if (data.getInt("STAGE0052", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 53);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 54 depends on STAGE0053. It launches Game01Activity with extra 54.
        stage054.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ５３をクリアしたらレベル５４をプレイする
                if (data.getInt("STAGE0053", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 54);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // STAGE0054 gates stage 55. Only the exact stored value 1 opens it.
        stage055.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ５４をクリアしたらレベル５５をプレイする
                if (data.getInt("STAGE0054", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 55);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 56 reads STAGE0055. The request code is 1000, so its result can chain into another
        // stage.
        stage056.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ５５をクリアしたらレベル５６をプレイする
                if (data.getInt("STAGE0055", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 56);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 57 is gated by STAGE0056. The number in the key is one below the extra, 57.
        stage057.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ５６をクリアしたらレベル５７をプレイする
                if (data.getInt("STAGE0056", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 57);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // STAGE0057 opens stage 58. A locked tap leaves the screen unchanged.
        stage058.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ５７をクリアしたらレベル５８をプレイする
                if (data.getInt("STAGE0057", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 58);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 59 checks STAGE0058. When unlocked, the sound plays and extra 59 is sent.
        stage059.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ５８をクリアしたらレベル５９をプレイする
                if (data.getInt("STAGE0058", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 59);
                    startActivityForResult(intent, 1000);
                }
            }
        });

        // Stage 60 is the last button and is gated by STAGE0059. No listener reads STAGE0060, so
        // no flag beyond this one affects this screen.
        stage060.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ５９をクリアしたらレベル６０をプレイする
                if (data.getInt("STAGE0059", 0) == 1) {
                    soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                    intent = new Intent(getApplication(), Game01Activity.class);
                    intent.putExtra("stage", 60);
                    startActivityForResult(intent, 1000);
                }
            }
        });

    }

    /**
     * Repaints the 59 gated buttons from the stored flags. Stage N gets drawable stageN when the
     * flag of stage N-1 equals 1, and stage000 otherwise; for example, STAGE0011 = 1 gives
     * stage012 its own image. It is called from onCreate and from onActivityResult, so a flag
     * written while a game ran shows up on return.
     */
    private void stageview(){
        // Opens the "DataSave" store again instead of using the data field, so this method does
        // not need that field to be assigned first.
        SharedPreferences prefer = getSharedPreferences("DataSave", MODE_PRIVATE);
        // Each block sets the background in both branches, so a button always ends up with one of
        // the two images. Without the else, a button could keep an earlier image after its flag
        // stopped being 1.
        if (prefer.getInt("STAGE0001", 0) == 1) {
            stage002.setBackgroundResource(R.drawable.stage002);
        } else {
            stage002.setBackgroundResource(R.drawable.stage000);
        }

        // Same test as the stage003 listener: STAGE0002 equal to 1 picks stage003, and anything
        // else picks stage000.
        if (prefer.getInt("STAGE0002", 0) == 1) {
            stage003.setBackgroundResource(R.drawable.stage003);
        } else {
            stage003.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0003", 0) == 1) {
            stage004.setBackgroundResource(R.drawable.stage004);
        } else {
            stage004.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0004", 0) == 1) {
            stage005.setBackgroundResource(R.drawable.stage005);
        } else {
            stage005.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0005", 0) == 1) {
            stage006.setBackgroundResource(R.drawable.stage006);
        } else {
            stage006.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0006", 0) == 1) {
            stage007.setBackgroundResource(R.drawable.stage007);
        } else {
            stage007.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0007", 0) == 1) {
            stage008.setBackgroundResource(R.drawable.stage008);
        } else {
            stage008.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0008", 0) == 1) {
            stage009.setBackgroundResource(R.drawable.stage009);
        } else {
            stage009.setBackgroundResource(R.drawable.stage000);
        }

        // stage010 follows STAGE0009. The drawable name matches the button's three-digit number,
        // not the key.
        if (prefer.getInt("STAGE0009", 0) == 1) {
            stage010.setBackgroundResource(R.drawable.stage010);
        } else {
            stage010.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0010", 0) == 1) {
            stage011.setBackgroundResource(R.drawable.stage011);
        } else {
            stage011.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0011", 0) == 1) {
            stage012.setBackgroundResource(R.drawable.stage012);
        } else {
            stage012.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0012", 0) == 1) {
            stage013.setBackgroundResource(R.drawable.stage013);
        } else {
            stage013.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0013", 0) == 1) {
            stage014.setBackgroundResource(R.drawable.stage014);
        } else {
            stage014.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0014", 0) == 1) {
            stage015.setBackgroundResource(R.drawable.stage015);
        } else {
            stage015.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0015", 0) == 1) {
            stage016.setBackgroundResource(R.drawable.stage016);
        } else {
            stage016.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0016", 0) == 1) {
            stage017.setBackgroundResource(R.drawable.stage017);
        } else {
            stage017.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0017", 0) == 1) {
            stage018.setBackgroundResource(R.drawable.stage018);
        } else {
            stage018.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0018", 0) == 1) {
            stage019.setBackgroundResource(R.drawable.stage019);
        } else {
            stage019.setBackgroundResource(R.drawable.stage000);
        }

        // stage020 shows its own image only when STAGE0019 is 1, just as its listener requires.
        if (prefer.getInt("STAGE0019", 0) == 1) {
            stage020.setBackgroundResource(R.drawable.stage020);
        } else {
            stage020.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0020", 0) == 1) {
            stage021.setBackgroundResource(R.drawable.stage021);
        } else {
            stage021.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0021", 0) == 1) {
            stage022.setBackgroundResource(R.drawable.stage022);
        } else {
            stage022.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0022", 0) == 1) {
            stage023.setBackgroundResource(R.drawable.stage023);
        } else {
            stage023.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0023", 0) == 1) {
            stage024.setBackgroundResource(R.drawable.stage024);
        } else {
            stage024.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0024", 0) == 1) {
            stage025.setBackgroundResource(R.drawable.stage025);
        } else {
            stage025.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0025", 0) == 1) {
            stage026.setBackgroundResource(R.drawable.stage026);
        } else {
            stage026.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0026", 0) == 1) {
            stage027.setBackgroundResource(R.drawable.stage027);
        } else {
            stage027.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0027", 0) == 1) {
            stage028.setBackgroundResource(R.drawable.stage028);
        } else {
            stage028.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0028", 0) == 1) {
            stage029.setBackgroundResource(R.drawable.stage029);
        } else {
            stage029.setBackgroundResource(R.drawable.stage000);
        }

        // stage030 follows STAGE0029. A key that is missing reads 0 and gives stage000.
        if (prefer.getInt("STAGE0029", 0) == 1) {
            stage030.setBackgroundResource(R.drawable.stage030);
        } else {
            stage030.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0030", 0) == 1) {
            stage031.setBackgroundResource(R.drawable.stage031);
        } else {
            stage031.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0031", 0) == 1) {
            stage032.setBackgroundResource(R.drawable.stage032);
        } else {
            stage032.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0032", 0) == 1) {
            stage033.setBackgroundResource(R.drawable.stage033);
        } else {
            stage033.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0033", 0) == 1) {
            stage034.setBackgroundResource(R.drawable.stage034);
        } else {
            stage034.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0034", 0) == 1) {
            stage035.setBackgroundResource(R.drawable.stage035);
        } else {
            stage035.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0035", 0) == 1) {
            stage036.setBackgroundResource(R.drawable.stage036);
        } else {
            stage036.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0036", 0) == 1) {
            stage037.setBackgroundResource(R.drawable.stage037);
        } else {
            stage037.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0037", 0) == 1) {
            stage038.setBackgroundResource(R.drawable.stage038);
        } else {
            stage038.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0038", 0) == 1) {
            stage039.setBackgroundResource(R.drawable.stage039);
        } else {
            stage039.setBackgroundResource(R.drawable.stage000);
        }

        // stage040 depends on STAGE0039, the same key its click listener checks.
        if (prefer.getInt("STAGE0039", 0) == 1) {
            stage040.setBackgroundResource(R.drawable.stage040);
        } else {
            stage040.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0040", 0) == 1) {
            stage041.setBackgroundResource(R.drawable.stage041);
        } else {
            stage041.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0041", 0) == 1) {
            stage042.setBackgroundResource(R.drawable.stage042);
        } else {
            stage042.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0042", 0) == 1) {
            stage043.setBackgroundResource(R.drawable.stage043);
        } else {
            stage043.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0043", 0) == 1) {
            stage044.setBackgroundResource(R.drawable.stage044);
        } else {
            stage044.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0044", 0) == 1) {
            stage045.setBackgroundResource(R.drawable.stage045);
        } else {
            stage045.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0045", 0) == 1) {
            stage046.setBackgroundResource(R.drawable.stage046);
        } else {
            stage046.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0046", 0) == 1) {
            stage047.setBackgroundResource(R.drawable.stage047);
        } else {
            stage047.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0047", 0) == 1) {
            stage048.setBackgroundResource(R.drawable.stage048);
        } else {
            stage048.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0048", 0) == 1) {
            stage049.setBackgroundResource(R.drawable.stage049);
        } else {
            stage049.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0049", 0) == 1) {
            stage050.setBackgroundResource(R.drawable.stage050);
        } else {
            stage050.setBackgroundResource(R.drawable.stage000);
        }

        // stage051 follows STAGE0050. Every block up to here uses the same offset of one between
        // key and button.
        if (prefer.getInt("STAGE0050", 0) == 1) {
            stage051.setBackgroundResource(R.drawable.stage051);
        } else {
            stage051.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0051", 0) == 1) {
            stage052.setBackgroundResource(R.drawable.stage052);
        } else {
            stage052.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0052", 0) == 1) {
            stage053.setBackgroundResource(R.drawable.stage053);
        } else {
            stage053.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0053", 0) == 1) {
            stage054.setBackgroundResource(R.drawable.stage054);
        } else {
            stage054.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0054", 0) == 1) {
            stage055.setBackgroundResource(R.drawable.stage055);
        } else {
            stage055.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0055", 0) == 1) {
            stage056.setBackgroundResource(R.drawable.stage056);
        } else {
            stage056.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0056", 0) == 1) {
            stage057.setBackgroundResource(R.drawable.stage057);
        } else {
            stage057.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0057", 0) == 1) {
            stage058.setBackgroundResource(R.drawable.stage058);
        } else {
            stage058.setBackgroundResource(R.drawable.stage000);
        }

        if (prefer.getInt("STAGE0058", 0) == 1) {
            stage059.setBackgroundResource(R.drawable.stage059);
        } else {
            stage059.setBackgroundResource(R.drawable.stage000);
        }

        // Last block: stage060 follows STAGE0059. No block reads STAGE0060, so the flag for stage
        // 60 changes no picture here.
        if (prefer.getInt("STAGE0059", 0) == 1) {
            stage060.setBackgroundResource(R.drawable.stage060);
        } else {
            stage060.setBackgroundResource(R.drawable.stage000);
        }

    }

    // ゲーム画面から結果を表示した場合の処理（ステージを続けてプレイ）
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // ステージの画像ボタンを更新
        super.onActivityResult(requestCode, resultCode, data);
        // Runs on every return, whatever the result, so buttons unlocked during the game are
        // repainted before any follow-on stage starts.
        stageview();

        // 結果がステージ情報だった場合
        if(resultCode >= 1 && resultCode <= 60) {
            // Result codes 1 to 60 are read as the next stage to start. The platform's
            // RESULT_CANCELED (0) and RESULT_OK (-1) fall outside that range, so a plain return
            // only refreshes the screen. For example, resultCode 12 starts stage 12 directly with
            // no unlock check, while 61 is ignored.
            Intent intent = new Intent(getApplication(), Game01Activity.class);
            // The parameter named data is the returned Intent, not the preferences field it
            // shadows. The stage number comes from resultCode, not from any extra.
            intent.putExtra("stage", resultCode);
            // Passing requestCode through keeps 1000 for the follow-on game, so its result lands
            // back here too and can chain stage after stage.
            startActivityForResult(intent, requestCode);
        }
    }

    //一応全てのビューを解放
    private void releaseImageView(){
        // Each field is null-checked, so a view ID the layout lacks does not throw here. The four
        // image views lose their image drawable, while the buttons below lose their background,
        // which is where stageview draws the stage art.
        if(image00 != null) image00.setImageDrawable(null);
        if(return01 != null) return01.setImageDrawable(null);
        if(selectstage != null) selectstage.setImageDrawable(null);
        if(howtoplay != null) howtoplay.setImageDrawable(null);
        // stage001 is cleared too, although stageview never sets its background.
        if(stage001 != null) stage001.setBackground(null);
        if(stage002 != null) stage002.setBackground(null);
        if(stage003 != null) stage003.setBackground(null);
        if(stage004 != null) stage004.setBackground(null);
        if(stage005 != null) stage005.setBackground(null);
        if(stage006 != null) stage006.setBackground(null);
        if(stage007 != null) stage007.setBackground(null);
        if(stage008 != null) stage008.setBackground(null);
        if(stage009 != null) stage009.setBackground(null);
        if(stage010 != null) stage010.setBackground(null);
        if(stage011 != null) stage011.setBackground(null);
        if(stage012 != null) stage012.setBackground(null);
        if(stage013 != null) stage013.setBackground(null);
        if(stage014 != null) stage014.setBackground(null);
        if(stage015 != null) stage015.setBackground(null);
        if(stage016 != null) stage016.setBackground(null);
        if(stage017 != null) stage017.setBackground(null);
        if(stage018 != null) stage018.setBackground(null);
        if(stage019 != null) stage019.setBackground(null);
        if(stage020 != null) stage020.setBackground(null);
        if(stage021 != null) stage021.setBackground(null);
        if(stage022 != null) stage022.setBackground(null);
        if(stage023 != null) stage023.setBackground(null);
        if(stage024 != null) stage024.setBackground(null);
        if(stage025 != null) stage025.setBackground(null);
        if(stage026 != null) stage026.setBackground(null);
        if(stage027 != null) stage027.setBackground(null);
        if(stage028 != null) stage028.setBackground(null);
        if(stage029 != null) stage029.setBackground(null);
        if(stage030 != null) stage030.setBackground(null);
        if(stage031 != null) stage031.setBackground(null);
        if(stage032 != null) stage032.setBackground(null);
        if(stage033 != null) stage033.setBackground(null);
        if(stage034 != null) stage034.setBackground(null);
        if(stage035 != null) stage035.setBackground(null);
        if(stage036 != null) stage036.setBackground(null);
        if(stage037 != null) stage037.setBackground(null);
        if(stage038 != null) stage038.setBackground(null);
        if(stage039 != null) stage039.setBackground(null);
        if(stage040 != null) stage040.setBackground(null);
        if(stage041 != null) stage041.setBackground(null);
        if(stage042 != null) stage042.setBackground(null);
        if(stage043 != null) stage043.setBackground(null);
        if(stage044 != null) stage044.setBackground(null);
        if(stage045 != null) stage045.setBackground(null);
        if(stage046 != null) stage046.setBackground(null);
        if(stage047 != null) stage047.setBackground(null);
        if(stage048 != null) stage048.setBackground(null);
        if(stage049 != null) stage049.setBackground(null);
        if(stage050 != null) stage050.setBackground(null);
        if(stage051 != null) stage051.setBackground(null);
        if(stage052 != null) stage052.setBackground(null);
        if(stage053 != null) stage053.setBackground(null);
        if(stage054 != null) stage054.setBackground(null);
        if(stage055 != null) stage055.setBackground(null);
        if(stage056 != null) stage056.setBackground(null);
        if(stage057 != null) stage057.setBackground(null);
        if(stage058 != null) stage058.setBackground(null);
        if(stage059 != null) stage059.setBackground(null);
        // Last of the 60 buttons. The pool is freed only after all views; soundPool itself is not
        // null-checked, since onCreate assigns it on both branches before any click can arrive.
        if(stage060 != null) stage060.setBackground(null);

        //SoundPoolの開放
        soundPool.unload(sound1);
        // After release the SoundPool instance cannot be used again. onDestroy releases it again,
        // which also covers leaving by the back key.
        soundPool.release();
    }

    // 戻るボタン以外で閉じたときもSoundPoolを解放
    @Override
    protected void onDestroy() {
        // soundPool is not null-checked here either, because onCreate always assigns it before
        // this callback can run.
        soundPool.release();
        super.onDestroy();
    }
}

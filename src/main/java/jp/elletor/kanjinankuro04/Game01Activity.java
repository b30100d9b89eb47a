/*
 * Runs one stage of a drag-and-drop tile puzzle on a 6 by 6 grid of cell buttons, with up to 21
 * draggable piece images. onCreate sets up ads and sounds, reads the stage's stored hint level,
 * and then calls stagesetting, which fills the board from Data01's arrays for the stage. Dragging
 * goes through onTouch: putNumber maps the release point to a cell, and CheckAnswer compares
 * mondai with answer once no cell is 0. The mondai array is shared by the cell tap handlers,
 * onTouch and CheckAnswer. A correct result reaches onActivityResult and finishes with result code
 * stage + 1; the hint button finishes with result code stage.
 */
package jp.elletor.kanjinankuro04;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Serves as the touch listener of all 21 pieces and as the rewarded video listener, so dragging
 * and the paid hint flow both run through this one activity and share its fields.
 */
public class Game01Activity extends AppCompatActivity implements View.OnTouchListener , RewardedVideoAdListener {

    ImageView image00; // 背景

    ImageButton return01; // 戻るボタン
    ImageButton hint01; // ヒントボタン
    ImageView number01; // 問題番号
    /**
     * Cell buttons are numbered row by row, six per row: mondai01 to mondai06 form the top row and
     * mondai31 to mondai36 the bottom row. This matches the cell numbers that putNumber returns
     * for those screen areas.
     */
    ImageButton mondai01; // 問題１
    ImageButton mondai02; // 問題２
    ImageButton mondai03; // 問題３
    ImageButton mondai04; // 問題４
    ImageButton mondai05; // 問題５
    ImageButton mondai06; // 問題６
    ImageButton mondai07; // 問題７
    ImageButton mondai08;
    ImageButton mondai09;
    ImageButton mondai10;
    ImageButton mondai11;
    ImageButton mondai12;
    ImageButton mondai13;
    ImageButton mondai14;
    ImageButton mondai15;
    ImageButton mondai16;
    ImageButton mondai17;
    ImageButton mondai18;
    ImageButton mondai19;
    ImageButton mondai20;
    ImageButton mondai21;
    ImageButton mondai22;
    ImageButton mondai23;
    ImageButton mondai24;
    ImageButton mondai25;
    ImageButton mondai26;
    ImageButton mondai27;
    ImageButton mondai28;
    ImageButton mondai29;
    ImageButton mondai30;
    ImageButton mondai31;
    ImageButton mondai32;
    ImageButton mondai33;
    ImageButton mondai34;
    ImageButton mondai35;
    ImageButton mondai36;

    /**
     * Pieces kaitou01 to kaitou21 are moved by onTouch. Piece n shows the drawable for kaitou[n]
     * and becomes invisible while it sits on a grid cell.
     */
    private CustomImageView kaitou01; // 解答１
    private CustomImageView kaitou02;
    private CustomImageView kaitou03;
    private CustomImageView kaitou04;
    private CustomImageView kaitou05;
    private CustomImageView kaitou06;
    private CustomImageView kaitou07;
    private CustomImageView kaitou08;
    private CustomImageView kaitou09;
    private CustomImageView kaitou10;
    private CustomImageView kaitou11;
    private CustomImageView kaitou12;
    private CustomImageView kaitou13;
    private CustomImageView kaitou14;
    private CustomImageView kaitou15;
    private CustomImageView kaitou16;
    private CustomImageView kaitou17;
    private CustomImageView kaitou18;
    private CustomImageView kaitou19;
    private CustomImageView kaitou20;
    private CustomImageView kaitou21;

    /**
     * Scratch holder for drawable IDs looked up by name. Each lookup overwrites it just before
     * use, so it carries nothing from one call to the next.
     */
    int imageId;

    /**
     * Set from the default display on every ACTION_DOWN and read by putNumber on the matching
     * ACTION_UP. Both are 0 until the first touch.
     */
    int full_width = 0;    // ディスプレイの横幅
    int full_height = 0;   // ディスプレイの縦幅

    /**
     * Bounds of the touched piece, captured at ACTION_DOWN. ACTION_UP lays the piece out at these
     * values again, so every piece goes back to its starting slot whether or not the drop hit a
     * cell.
     */
    int firstLeft = 0;
    int firstTop = 0;
    int firstW = 0;
    int firstH = 0;

    /**
     * Raw screen position of the previous touch event, stored at the end of every onTouch call.
     * ACTION_MOVE moves the piece by the distance from this point.
     */
    private int preDx;
    private int preDy;

    int stage = 1; // ステージ番号
    /**
     * Holds the launching intent first, then is replaced by the hint result intent or by the
     * Result01Activity or Hint01Activity launch intent, whichever is used last.
     */
    Intent intent;
    /**
     * 3000 is also used, for the Hint01Activity launch. onActivityResult acts only on 1000.
     */
    int requestCode; // １０００：正解の時に返す　２０００：不正解の時に返す

    /**
     * Created in onCreate and released in both releaseImageView and onDestroy. It cannot be used
     * to play after release.
     */
    private SoundPool soundPool = null;
    private int sound1; // 正解の効果音
    private int sound2; // 不正解の効果音

    /**
     * Full-screen ad shown by CheckAnswer once the board is decided, and by the hint button for
     * stage 4 and later. Its listener requests a new ad each time one closes.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Banner ad, requested once in onCreate and destroyed in onDestroy.
     */
    private AdView mAdView;

    /**
     * Rewarded ad that must be watched before Hint01Activity opens. It is offered only after all
     * three hint levels are used.
     */
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Preferences key for this stage's hint level: HINT followed by the stage padded to four
     * digits, e.g. stage 7 gives HINT0007.
     */
    String hintNum;
    /**
     * Hint level from 0 to 3, read from preferences. stagesetting uses it to decide how many
     * pieces stay visible and how many cells are pre-filled; the hint button raises the stored
     * value by one until it reaches 3.
     */
    private int hint = 0;
    /**
     * Private preferences file DataSave; editor writes the raised hint level, and apply() saves it
     * in the background.
     */
    SharedPreferences data;
    SharedPreferences.Editor editor;

    /**
     * Kept in a field so that the negative button's listener can dismiss the dialog it belongs to.
     */
    AlertDialog alertDialog;

    /**
     * Grid contents for cells 1 to 36. A value of 0 means empty and a dropped piece stores its
     * piece number; other values come from Data01 for the stage. Tapping never clears a cell
     * holding 9000 or more.
     */
    int[] mondai = new int[36];
    /**
     * kaitou[n] is the code of piece n. "moji" + NumToString(kaitou[n]) is the name of the
     * drawable shown on that piece.
     */
    int[] kaitou = new int[21];
    /**
     * Expected value for each cell. After stagesetting, codes below 2000 hold the number of the
     * piece that carries that code, so they compare directly with what onTouch writes into mondai.
     */
    int[] answer = new int[36];
    /**
     * Hint data from Data01. Element 0 sets how many pieces are shown. The pairs (1,2), (3,4) and
     * (5,6) each give a cell number and the value fixed there; they are used from hint levels 1, 2
     * and 3 respectively, cumulatively.
     */
    int[] hintdt = new int[6];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, because every view field is looked
        // up in it.
        setContentView(R.layout.activity_game01);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 縦画面に固定

        // The banner is requested once here; nothing in this activity reloads it.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The interstitial is requested up front so that isLoaded can already be true by the time
        // a board is finished or a hint is taken.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.inter_ad_unit_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Each loaded interstitial is shown only once, so a new one is requested on close
                // to keep one ready for the next isLoaded check.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // The rewarded ad reports to this activity's listener methods; onRewarded among them opens
        // Hint01Activity.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // Below API 21 the older constructor is used; from 21 on, the builder tags the sounds as
        // game sound effects. Either way, at most two sounds play at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // APIレベル20以前の処理
            soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        } else {
            // APIレベル21以降の処理
            AudioAttributes attr = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            soundPool = new SoundPool.Builder()
                    .setAudioAttributes(attr)
                    .setMaxStreams(2)
                    .build();
        }

        // The IDs returned here are what play in CheckAnswer and unload in releaseImageView take.
        sound1 = soundPool.load(this, R.raw.se_correct1, 1);
        sound2 = soundPool.load(this, R.raw.se_incorrect1, 1);

        intent = getIntent();
        // A missing stage extra gives 0. That value still goes through the key and resource naming
        // below, producing HINT0000 and monnum0000.
        stage = intent.getIntExtra("stage", 0);

        image00 = (ImageView) findViewById(R.id.image00);
        return01 = (ImageButton) findViewById(R.id.return01);
        hint01 = (ImageButton) findViewById(R.id.hint01);
        number01 = (ImageView) findViewById(R.id.number01);
        // Every cell field must be assigned here before stagesetting and the click listeners below
        // use it.
        mondai01 = (ImageButton) findViewById(R.id.mondai01);
        mondai02 = (ImageButton) findViewById(R.id.mondai02);
        mondai03 = (ImageButton) findViewById(R.id.mondai03);
        mondai04 = (ImageButton) findViewById(R.id.mondai04);
        mondai05 = (ImageButton) findViewById(R.id.mondai05);
        mondai06 = (ImageButton) findViewById(R.id.mondai06);
        mondai07 = (ImageButton) findViewById(R.id.mondai07);
        mondai08 = (ImageButton) findViewById(R.id.mondai08);
        mondai09 = (ImageButton) findViewById(R.id.mondai09);
        mondai10 = (ImageButton) findViewById(R.id.mondai10);
        mondai11 = (ImageButton) findViewById(R.id.mondai11);
        mondai12 = (ImageButton) findViewById(R.id.mondai12);
        mondai13 = (ImageButton) findViewById(R.id.mondai13);
        mondai14 = (ImageButton) findViewById(R.id.mondai14);
        mondai15 = (ImageButton) findViewById(R.id.mondai15);
        mondai16 = (ImageButton) findViewById(R.id.mondai16);
        mondai17 = (ImageButton) findViewById(R.id.mondai17);
        mondai18 = (ImageButton) findViewById(R.id.mondai18);
        mondai19 = (ImageButton) findViewById(R.id.mondai19);
        mondai20 = (ImageButton) findViewById(R.id.mondai20);
        mondai21 = (ImageButton) findViewById(R.id.mondai21);
        mondai22 = (ImageButton) findViewById(R.id.mondai22);
        mondai23 = (ImageButton) findViewById(R.id.mondai23);
        mondai24 = (ImageButton) findViewById(R.id.mondai24);
        mondai25 = (ImageButton) findViewById(R.id.mondai25);
        mondai26 = (ImageButton) findViewById(R.id.mondai26);
        mondai27 = (ImageButton) findViewById(R.id.mondai27);
        mondai28 = (ImageButton) findViewById(R.id.mondai28);
        mondai29 = (ImageButton) findViewById(R.id.mondai29);
        mondai30 = (ImageButton) findViewById(R.id.mondai30);
        mondai31 = (ImageButton) findViewById(R.id.mondai31);
        mondai32 = (ImageButton) findViewById(R.id.mondai32);
        mondai33 = (ImageButton) findViewById(R.id.mondai33);
        mondai34 = (ImageButton) findViewById(R.id.mondai34);
        mondai35 = (ImageButton) findViewById(R.id.mondai35);
        mondai36 = (ImageButton) findViewById(R.id.mondai36);

        kaitou01 = (CustomImageView) findViewById(R.id.kaitou01);
        kaitou02 = (CustomImageView) findViewById(R.id.kaitou02);
        kaitou03 = (CustomImageView) findViewById(R.id.kaitou03);
        kaitou04 = (CustomImageView) findViewById(R.id.kaitou04);
        kaitou05 = (CustomImageView) findViewById(R.id.kaitou05);
        kaitou06 = (CustomImageView) findViewById(R.id.kaitou06);
        kaitou07 = (CustomImageView) findViewById(R.id.kaitou07);
        kaitou08 = (CustomImageView) findViewById(R.id.kaitou08);
        kaitou09 = (CustomImageView) findViewById(R.id.kaitou09);
        kaitou10 = (CustomImageView) findViewById(R.id.kaitou10);
        kaitou11 = (CustomImageView) findViewById(R.id.kaitou11);
        kaitou12 = (CustomImageView) findViewById(R.id.kaitou12);
        kaitou13 = (CustomImageView) findViewById(R.id.kaitou13);
        kaitou14 = (CustomImageView) findViewById(R.id.kaitou14);
        kaitou15 = (CustomImageView) findViewById(R.id.kaitou15);
        kaitou16 = (CustomImageView) findViewById(R.id.kaitou16);
        kaitou17 = (CustomImageView) findViewById(R.id.kaitou17);
        kaitou18 = (CustomImageView) findViewById(R.id.kaitou18);
        kaitou19 = (CustomImageView) findViewById(R.id.kaitou19);
        kaitou20 = (CustomImageView) findViewById(R.id.kaitou20);
        kaitou21 = (CustomImageView) findViewById(R.id.kaitou21);

        // All pieces share this activity as their touch listener; onTouch tells them apart by
        // comparing view IDs.
        kaitou01.setOnTouchListener(Game01Activity.this);
        kaitou02.setOnTouchListener(Game01Activity.this);
        kaitou03.setOnTouchListener(Game01Activity.this);
        kaitou04.setOnTouchListener(Game01Activity.this);
        kaitou05.setOnTouchListener(Game01Activity.this);
        kaitou06.setOnTouchListener(Game01Activity.this);
        kaitou07.setOnTouchListener(Game01Activity.this);
        kaitou08.setOnTouchListener(Game01Activity.this);
        kaitou09.setOnTouchListener(Game01Activity.this);
        kaitou10.setOnTouchListener(Game01Activity.this);
        kaitou11.setOnTouchListener(Game01Activity.this);
        kaitou12.setOnTouchListener(Game01Activity.this);
        kaitou13.setOnTouchListener(Game01Activity.this);
        kaitou14.setOnTouchListener(Game01Activity.this);
        kaitou15.setOnTouchListener(Game01Activity.this);
        kaitou16.setOnTouchListener(Game01Activity.this);
        kaitou17.setOnTouchListener(Game01Activity.this);
        kaitou18.setOnTouchListener(Game01Activity.this);
        kaitou19.setOnTouchListener(Game01Activity.this);
        kaitou20.setOnTouchListener(Game01Activity.this);
        kaitou21.setOnTouchListener(Game01Activity.this);

        // Cells and pieces are numbered from 1, so these lengths are one more than the 36 cells
        // and 21 pieces.
        mondai = new int[37];
        kaitou = new int[22];
        answer = new int[37];

        data = getSharedPreferences("DataSave", MODE_PRIVATE);
        // One editor is kept for the activity's lifetime and reused by the hint button.
        editor = data.edit();

        // Pads the stage to four digits: 7 gives HINT0007, 42 gives HINT0042, 512 gives HINT0512
        // and 1234 gives HINT1234.
        if (stage < 10 ) {
            hintNum = "HINT000" + String.valueOf(stage);
        } else if(stage < 100) {
            hintNum = "HINT00" + String.valueOf(stage);
        }else if(stage < 1000) {
            hintNum = "HINT0" + String.valueOf(stage);
        } else {
            hintNum = "HINT" + String.valueOf(stage);
        }

        // A stored value outside 1 to 3, including the 0 returned for a missing key, leaves hint
        // at 0.
        if (data.getInt(hintNum, 0) == 1) {
            hint = 1;
        } else if (data.getInt(hintNum, 0) == 2) {
            hint = 2;
        } else if (data.getInt(hintNum, 0) == 3) {
            // At level 3 the icon changes because the next tap goes to the rewarded video path
            // instead of raising the level.
            hint01.setImageResource(R.drawable.icon_hint2);
            hint = 3;
        }

        Log.d("TAG","Check It Out.");

        // Must come after the hint lookup above, since stagesetting reads hint to choose which
        // pieces to hide and which cells to pre-fill.
        stagesetting(stage);

        return01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // releaseImageView also releases the SoundPool, so it is called only right before
                // finish.
                releaseImageView();
                finish();
            }
        });

        hint01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Levels 0 to 2 raise the stored level by one and leave the stage. Level 3 offers
                // the rewarded video instead.
                if (hint == 0 || hint == 1 || hint == 2) {
                    if (stage < 10) {
                        // The key built here is the same string as hintNum. For example, stage 7
                        // at level 1 stores 2 under HINT0007.
                        editor.putInt("HINT000" + stage, hint + 1);
                        editor.apply();
                    } else if (stage < 100) {
                        editor.putInt("HINT00" + stage, hint + 1);
                        editor.apply();
                    } else if (stage < 1000) {
                        editor.putInt("HINT0" + stage, hint + 1);
                        editor.apply();
                    } else {
                        editor.putInt("HINT" + stage, hint + 1);
                        editor.apply();
                    }

                    // For stage 4 and above, an interstitial check is posted 500 ms later on the
                    // main thread. The code below does not wait for it, so finish is requested
                    // before the runnable runs.
                    if (stage >= 4) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                    // The back button is made visible whether or not an ad could
                                    // be shown.
                                    return01.setVisibility(View.VISIBLE);
                                } else {
                                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                                    return01.setVisibility(View.VISIBLE);
                                }
                            }}, 500);
                    }

                    // The caller gets the stage number as the result code, with an empty intent. A
                    // later launch of this activity for the same stage reads the raised level in
                    // onCreate.
                    releaseImageView();
                    intent = new Intent();
                    setResult(stage, intent);
                    finish();
                } else {

                    // When no rewarded ad is loaded, the tap does nothing. The dialog asks whether
                    // to watch an ad, after which the answer is shown.
                    if (mRewardedVideoAd.isLoaded()) {
                        alertDialog = new AlertDialog.Builder(Game01Activity.this)
                                .setTitle("確認")
                                .setMessage("広告を表示後に答えが表示されます。広告を見ますか？")
                                .setPositiveButton("はい", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Watching the ad until the reward is granted triggers
                                        // onRewarded, which opens Hint01Activity.
                                        mRewardedVideoAd.show();
                                    }
                                })
                                .setNegativeButton("いいえ", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Declining only closes the dialog; the hint level and the
                                        // board stay unchanged.
                                        alertDialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }
            }
        });

        mondai01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only filled cells below 9000 respond. A tap on an empty cell, or on one at 9000
                // or above, does nothing.
                if (mondai[1] != 0 && mondai[1] < 9000) {
                    // The cell value is the piece index, which kaitoumodori uses to show that
                    // piece again.
                    kaitoumodori(mondai[1]);
                    // Setting the cell to 0 lets it accept a drop again. moji0000 is the same
                    // image stagesetting shows for cells whose value is 0.
                    mondai[1] = 0;
                    mondai01.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[2] != 0 && mondai[2] < 9000) {
                    kaitoumodori(mondai[2]);
                    mondai[2] = 0;
                    mondai02.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[3] != 0 && mondai[3] < 9000) {
                    kaitoumodori(mondai[3]);
                    mondai[3] = 0;
                    mondai03.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[4] != 0 && mondai[4] < 9000) {
                    kaitoumodori(mondai[4]);
                    mondai[4] = 0;
                    mondai04.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[5] != 0 && mondai[5] < 9000) {
                    kaitoumodori(mondai[5]);
                    mondai[5] = 0;
                    mondai05.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[6] != 0 && mondai[6] < 9000) {
                    kaitoumodori(mondai[6]);
                    mondai[6] = 0;
                    mondai06.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[7] != 0 && mondai[7] < 9000) {
                    kaitoumodori(mondai[7]);
                    mondai[7] = 0;
                    mondai07.setImageResource(R.drawable.moji0000);
                }
            }
        });


        mondai08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[8] != 0 && mondai[8] < 9000) {
                    kaitoumodori(mondai[8]);
                    mondai[8] = 0;
                    mondai08.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[9] != 0 && mondai[9] < 9000) {
                    kaitoumodori(mondai[9]);
                    mondai[9] = 0;
                    mondai09.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[10] != 0 && mondai[10] < 9000) {
                    kaitoumodori(mondai[10]);
                    mondai[10] = 0;
                    mondai10.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[11] != 0 && mondai[11] < 9000) {
                    kaitoumodori(mondai[11]);
                    mondai[11] = 0;
                    mondai11.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[12] != 0 && mondai[12] < 9000) {
                    kaitoumodori(mondai[12]);
                    mondai[12] = 0;
                    mondai12.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[13] != 0 && mondai[13] < 9000) {
                    kaitoumodori(mondai[13]);
                    mondai[13] = 0;
                    mondai13.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[14] != 0 && mondai[14] < 9000) {
                    kaitoumodori(mondai[14]);
                    mondai[14] = 0;
                    mondai14.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[15] != 0 && mondai[15] < 9000) {
                    kaitoumodori(mondai[15]);
                    mondai[15] = 0;
                    mondai15.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[16] != 0 && mondai[16] < 9000) {
                    kaitoumodori(mondai[16]);
                    mondai[16] = 0;
                    mondai16.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[17] != 0 && mondai[17] < 9000) {
                    kaitoumodori(mondai[17]);
                    mondai[17] = 0;
                    mondai17.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[18] != 0 && mondai[18] < 9000) {
                    kaitoumodori(mondai[18]);
                    mondai[18] = 0;
                    mondai18.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[19] != 0 && mondai[19] < 9000) {
                    kaitoumodori(mondai[19]);
                    mondai[19] = 0;
                    mondai19.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[20] != 0 && mondai[20] < 9000) {
                    kaitoumodori(mondai[20]);
                    mondai[20] = 0;
                    mondai20.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[21] != 0 && mondai[21] < 9000) {
                    kaitoumodori(mondai[21]);
                    mondai[21] = 0;
                    mondai21.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[22] != 0 && mondai[22] < 9000) {
                    kaitoumodori(mondai[22]);
                    mondai[22] = 0;
                    mondai22.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[23] != 0 && mondai[23] < 9000) {
                    kaitoumodori(mondai[23]);
                    mondai[23] = 0;
                    mondai23.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[24] != 0 && mondai[24] < 9000) {
                    kaitoumodori(mondai[24]);
                    mondai[24] = 0;
                    mondai24.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[25] != 0 && mondai[25] < 9000) {
                    kaitoumodori(mondai[25]);
                    mondai[25] = 0;
                    mondai25.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[26] != 0 && mondai[26] < 9000) {
                    kaitoumodori(mondai[26]);
                    mondai[26] = 0;
                    mondai26.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[27] != 0 && mondai[27] < 9000) {
                    kaitoumodori(mondai[27]);
                    mondai[27] = 0;
                    mondai27.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[28] != 0 && mondai[28] < 9000) {
                    kaitoumodori(mondai[28]);
                    mondai[28] = 0;
                    mondai28.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[29] != 0 && mondai[29] < 9000) {
                    kaitoumodori(mondai[29]);
                    mondai[29] = 0;
                    mondai29.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[30] != 0 && mondai[30] < 9000) {
                    kaitoumodori(mondai[30]);
                    mondai[30] = 0;
                    mondai30.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[31] != 0 && mondai[31] < 9000) {
                    kaitoumodori(mondai[31]);
                    mondai[31] = 0;
                    mondai31.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[32] != 0 && mondai[32] < 9000) {
                    kaitoumodori(mondai[32]);
                    mondai[32] = 0;
                    mondai32.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[33] != 0 && mondai[33] < 9000) {
                    kaitoumodori(mondai[33]);
                    mondai[33] = 0;
                    mondai33.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[34] != 0 && mondai[34] < 9000) {
                    kaitoumodori(mondai[34]);
                    mondai[34] = 0;
                    mondai34.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondai[35] != 0 && mondai[35] < 9000) {
                    kaitoumodori(mondai[35]);
                    mondai[35] = 0;
                    mondai35.setImageResource(R.drawable.moji0000);
                }
            }
        });

        mondai36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Last of 36 handlers that differ only in index and button. Each index must match
                // the cell number putNumber gives for that button's screen area, or a drop and a
                // tap would refer to different cells.
                if (mondai[36] != 0 && mondai[36] < 9000) {
                    kaitoumodori(mondai[36]);
                    mondai[36] = 0;
                    mondai36.setImageResource(R.drawable.moji0000);
                }
            }
        });


    }

    /**
     * Makes piece i visible again after its cell is cleared. The piece is already at its starting
     * bounds because ACTION_UP restored them. Values outside 1 to 21 match no case and change
     * nothing.
     */
    public void kaitoumodori(int i) {

        switch (i) {
            case 1:
                kaitou01.setVisibility(View.VISIBLE);
                break;
            case 2:
                kaitou02.setVisibility(View.VISIBLE);
                break;
            case 3:
                kaitou03.setVisibility(View.VISIBLE);
                break;
            case 4:
                kaitou04.setVisibility(View.VISIBLE);
                break;
            case 5:
                kaitou05.setVisibility(View.VISIBLE);
                break;
            case 6:
                kaitou06.setVisibility(View.VISIBLE);
                break;
            case 7:
                kaitou07.setVisibility(View.VISIBLE);
                break;
            case 8:
                kaitou08.setVisibility(View.VISIBLE);
                break;
            case 9:
                kaitou09.setVisibility(View.VISIBLE);
                break;
            case 10:
                kaitou10.setVisibility(View.VISIBLE);
                break;
            case 11:
                kaitou11.setVisibility(View.VISIBLE);
                break;
            case 12:
                kaitou12.setVisibility(View.VISIBLE);
                break;
            case 13:
                kaitou13.setVisibility(View.VISIBLE);
                break;
            case 14:
                kaitou14.setVisibility(View.VISIBLE);
                break;
            case 15:
                kaitou15.setVisibility(View.VISIBLE);
                break;
            case 16:
                kaitou16.setVisibility(View.VISIBLE);
                break;
            case 17:
                kaitou17.setVisibility(View.VISIBLE);
                break;
            case 18:
                kaitou18.setVisibility(View.VISIBLE);
                break;
            case 19:
                kaitou19.setVisibility(View.VISIBLE);
                break;
            case 20:
                kaitou20.setVisibility(View.VISIBLE);
                break;
            case 21:
                // Piece 21 is the highest number any cell can hold from a drop, since onTouch
                // stores only 1 to 21.
                kaitou21.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // Raw coordinates are screen-based, so they do not change as the piece moves under the
        // finger. putNumber compares them with fractions of the display size.
        int dx = (int) event.getRawX();
        int dy = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: // 違う画像をタッチした時を想定し、タッチしたごとに横幅縦幅を初期化

                // The branches differ only in the piece. Only the 21 pieces have this listener, so
                // the branch taken is the touched piece's own.
                if (view.getId() == kaitou01.getId()) {
                    firstLeft = kaitou01.getLeft();
                    firstTop = kaitou01.getTop();
                    firstW = kaitou01.getWidth();
                    firstH = kaitou01.getHeight();
                } else if (view.getId() == kaitou02.getId()) {
                    firstLeft = kaitou02.getLeft();
                    firstTop = kaitou02.getTop();
                    firstW = kaitou02.getWidth();
                    firstH = kaitou02.getHeight();
                } else if (view.getId() == kaitou03.getId()) {
                    firstLeft = kaitou03.getLeft();
                    firstTop = kaitou03.getTop();
                    firstW = kaitou03.getWidth();
                    firstH = kaitou03.getHeight();
                } else if (view.getId() == kaitou04.getId()) {
                    firstLeft = kaitou04.getLeft();
                    firstTop = kaitou04.getTop();
                    firstW = kaitou04.getWidth();
                    firstH = kaitou04.getHeight();
                } else if (view.getId() == kaitou05.getId()) {
                    firstLeft = kaitou05.getLeft();
                    firstTop = kaitou05.getTop();
                    firstW = kaitou05.getWidth();
                    firstH = kaitou05.getHeight();
                } else if (view.getId() == kaitou06.getId()) {
                    firstLeft = kaitou06.getLeft();
                    firstTop = kaitou06.getTop();
                    firstW = kaitou06.getWidth();
                    firstH = kaitou06.getHeight();
                } else if (view.getId() == kaitou07.getId()) {
                    firstLeft = kaitou07.getLeft();
                    firstTop = kaitou07.getTop();
                    firstW = kaitou07.getWidth();
                    firstH = kaitou07.getHeight();
                } else if (view.getId() == kaitou08.getId()) {
                    firstLeft = kaitou08.getLeft();
                    firstTop = kaitou08.getTop();
                    firstW = kaitou08.getWidth();
                    firstH = kaitou08.getHeight();
                } else if (view.getId() == kaitou09.getId()) {
                    firstLeft = kaitou09.getLeft();
                    firstTop = kaitou09.getTop();
                    firstW = kaitou09.getWidth();
                    firstH = kaitou09.getHeight();
                } else if (view.getId() == kaitou10.getId()) {
                    firstLeft = kaitou10.getLeft();
                    firstTop = kaitou10.getTop();
                    firstW = kaitou10.getWidth();
                    firstH = kaitou10.getHeight();
                }else if (view.getId() == kaitou11.getId()) {
                    firstLeft = kaitou11.getLeft();
                    firstTop = kaitou11.getTop();
                    firstW = kaitou11.getWidth();
                    firstH = kaitou11.getHeight();
                } else if (view.getId() == kaitou12.getId()) {
                    firstLeft = kaitou12.getLeft();
                    firstTop = kaitou12.getTop();
                    firstW = kaitou12.getWidth();
                    firstH = kaitou12.getHeight();
                } else if (view.getId() == kaitou13.getId()) {
                    firstLeft = kaitou13.getLeft();
                    firstTop = kaitou13.getTop();
                    firstW = kaitou13.getWidth();
                    firstH = kaitou13.getHeight();
                } else if (view.getId() == kaitou14.getId()) {
                    firstLeft = kaitou14.getLeft();
                    firstTop = kaitou14.getTop();
                    firstW = kaitou14.getWidth();
                    firstH = kaitou14.getHeight();
                } else if (view.getId() == kaitou15.getId()) {
                    firstLeft = kaitou15.getLeft();
                    firstTop = kaitou15.getTop();
                    firstW = kaitou15.getWidth();
                    firstH = kaitou15.getHeight();
                } else if (view.getId() == kaitou16.getId()) {
                    firstLeft = kaitou16.getLeft();
                    firstTop = kaitou16.getTop();
                    firstW = kaitou16.getWidth();
                    firstH = kaitou16.getHeight();
                } else if (view.getId() == kaitou17.getId()) {
                    firstLeft = kaitou17.getLeft();
                    firstTop = kaitou17.getTop();
                    firstW = kaitou17.getWidth();
                    firstH = kaitou17.getHeight();
                } else if (view.getId() == kaitou18.getId()) {
                    firstLeft = kaitou18.getLeft();
                    firstTop = kaitou18.getTop();
                    firstW = kaitou18.getWidth();
                    firstH = kaitou18.getHeight();
                } else if (view.getId() == kaitou19.getId()) {
                    firstLeft = kaitou19.getLeft();
                    firstTop = kaitou19.getTop();
                    firstW = kaitou19.getWidth();
                    firstH = kaitou19.getHeight();
                } else if (view.getId() == kaitou20.getId()) {
                    firstLeft = kaitou20.getLeft();
                    firstTop = kaitou20.getTop();
                    firstW = kaitou20.getWidth();
                    firstH = kaitou20.getHeight();
                } else if (view.getId() == kaitou21.getId()) {
                    firstLeft = kaitou21.getLeft();
                    firstTop = kaitou21.getTop();
                    firstW = kaitou21.getWidth();
                    firstH = kaitou21.getHeight();
                }

                // The display size is read again on each DOWN, so putNumber at the matching UP
                // uses current values.
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                Display disp = wm.getDefaultDisplay();
                Point size = new Point();
                disp.getSize(size);
                full_width = size.x;
                full_height = size.y;

                break;

            case MotionEvent.ACTION_MOVE:

                view.performClick();

                if (view.getId() == kaitou01.getId()) {
                    // 画像をもとのサイズと位置を維持
                    int left = kaitou01.getLeft() + (dx - preDx);
                    // Example: a piece at left 100, top 600, with the previous raw point at (300,
                    // 700) and the current one at (312, 690), moves to left 112, top 590, keeping
                    // its width and height.
                    int top = kaitou01.getTop() + (dy - preDy);
                    int right = left + kaitou01.getWidth();
                    int bottom = top + kaitou01.getHeight();
                    // layout() places the view directly at these bounds without changing its
                    // layout parameters.
                    kaitou01.layout(left, top, right, bottom);

                } else if (view.getId() == kaitou02.getId()) {
                    // 画像をもとのサイズと位置を維持
                    int left = kaitou02.getLeft() + (dx - preDx);
                    int top = kaitou02.getTop() + (dy - preDy);
                    int right = left + kaitou02.getWidth();
                    int bottom = top + kaitou02.getHeight();
                    kaitou02.layout(left, top, right, bottom);

                } else if (view.getId() == kaitou03.getId()) {
                    // 画像をもとのサイズと位置を維持
                    int left = kaitou03.getLeft() + (dx - preDx);
                    int top = kaitou03.getTop() + (dy - preDy);
                    int right = left + kaitou03.getWidth();
                    int bottom = top + kaitou03.getHeight();
                    kaitou03.layout(left, top, right, bottom);

                } else if (view.getId() == kaitou04.getId()) {
                    // 画像をもとのサイズと位置を維持
                    int left = kaitou04.getLeft() + (dx - preDx);
                    int top = kaitou04.getTop() + (dy - preDy);
                    int right = left + kaitou04.getWidth();
                    int bottom = top + kaitou04.getHeight();
                    kaitou04.layout(left, top, right, bottom);

                } else if (view.getId() == kaitou05.getId()) {
                    // 画像をもとのサイズと位置を維持
                    int left = kaitou05.getLeft() + (dx - preDx);
                    int top = kaitou05.getTop() + (dy - preDy);
                    int right = left + kaitou05.getWidth();
                    int bottom = top + kaitou05.getHeight();
                    kaitou05.layout(left, top, right, bottom);

                } else if (view.getId() == kaitou06.getId()) {
                    // 画像をもとのサイズと位置を維持
                    int left = kaitou06.getLeft() + (dx - preDx);
                    int top = kaitou06.getTop() + (dy - preDy);
                    int right = left + kaitou06.getWidth();
                    int bottom = top + kaitou06.getHeight();
                    kaitou06.layout(left, top, right, bottom);

                } else if (view.getId() == kaitou07.getId()) {
                    // 画像をもとのサイズと位置を維持
                    int left = kaitou07.getLeft() + (dx - preDx);
                    int top = kaitou07.getTop() + (dy - preDy);
                    int right = left + kaitou07.getWidth();
                    int bottom = top + kaitou07.getHeight();
                    kaitou07.layout(left, top, right, bottom);

                } else if (view.getId() == kaitou08.getId()) {
                    // 画像をもとのサイズと位置を維持
                    int left = kaitou08.getLeft() + (dx - preDx);
                    int top = kaitou08.getTop() + (dy - preDy);
                    int right = left + kaitou08.getWidth();
                    int bottom = top + kaitou08.getHeight();
                    kaitou08.layout(left, top, right, bottom);

                } else if (view.getId() == kaitou09.getId()) {
                    // 画像をもとのサイズと位置を維持
                    int left = kaitou09.getLeft() + (dx - preDx);
                    int top = kaitou09.getTop() + (dy - preDy);
                    int right = left + kaitou09.getWidth();
                    int bottom = top + kaitou09.getHeight();
                    kaitou09.layout(left, top, right, bottom);

                } else if (view.getId() == kaitou10.getId()) {
                    // 画像をもとのサイズと位置を維持
                    int left = kaitou10.getLeft() + (dx - preDx);
                    int top = kaitou10.getTop() + (dy - preDy);
                    int right = left + kaitou10.getWidth();
                    int bottom = top + kaitou10.getHeight();
                    kaitou10.layout(left, top, right, bottom);

                } else if (view.getId() == kaitou11.getId()) {
                    // 画像をもとのサイズと位置を維持
                    int left = kaitou11.getLeft() + (dx - preDx);
                    int top = kaitou11.getTop() + (dy - preDy);
                    int right = left + kaitou11.getWidth();
                    int bottom = top + kaitou11.getHeight();
                    kaitou11.layout(left, top, right, bottom);

                } else if (view.getId() == kaitou12.getId()) {
                    // 画像をもとのサイズと位置を維持
                    int left = kaitou12.getLeft() + (dx - preDx);
                    int top = kaitou12.getTop() + (dy - preDy);
                    int right = left + kaitou12.getWidth();
                    int bottom = top + kaitou12.getHeight();
                    kaitou12.layout(left, top, right, bottom);

                } else if (view.getId() == kaitou13.getId()) {
                    // 画像をもとのサイズと位置を維持
                    int left = kaitou13.getLeft() + (dx - preDx);
                    int top = kaitou13.getTop() + (dy - preDy);
                    int right = left + kaitou13.getWidth();
                    int bottom = top + kaitou13.getHeight();
                    kaitou13.layout(left, top, right, bottom);

                } else if (view.getId() == kaitou14.getId()) {
                    // 画像をもとのサイズと位置を維持
                    int left = kaitou14.getLeft() + (dx - preDx);
                    int top = kaitou14.getTop() + (dy - preDy);
                    int right = left + kaitou14.getWidth();
                    int bottom = top + kaitou14.getHeight();
                    kaitou14.layout(left, top, right, bottom);

                } else if (view.getId() == kaitou15.getId()) {
                    // 画像をもとのサイズと位置を維持
                    int left = kaitou15.getLeft() + (dx - preDx);
                    int top = kaitou15.getTop() + (dy - preDy);
                    int right = left + kaitou15.getWidth();
                    int bottom = top + kaitou15.getHeight();
                    kaitou15.layout(left, top, right, bottom);

                } else if (view.getId() == kaitou16.getId()) {
                    // 画像をもとのサイズと位置を維持
                    int left = kaitou16.getLeft() + (dx - preDx);
                    int top = kaitou16.getTop() + (dy - preDy);
                    int right = left + kaitou16.getWidth();
                    int bottom = top + kaitou16.getHeight();
                    kaitou16.layout(left, top, right, bottom);

                } else if (view.getId() == kaitou17.getId()) {
                    // 画像をもとのサイズと位置を維持
                    int left = kaitou17.getLeft() + (dx - preDx);
                    int top = kaitou17.getTop() + (dy - preDy);
                    int right = left + kaitou17.getWidth();
                    int bottom = top + kaitou17.getHeight();
                    kaitou17.layout(left, top, right, bottom);

                } else if (view.getId() == kaitou18.getId()) {
                    // 画像をもとのサイズと位置を維持
                    int left = kaitou18.getLeft() + (dx - preDx);
                    int top = kaitou18.getTop() + (dy - preDy);
                    int right = left + kaitou18.getWidth();
                    int bottom = top + kaitou18.getHeight();
                    kaitou18.layout(left, top, right, bottom);

                } else if (view.getId() == kaitou19.getId()) {
                    // 画像をもとのサイズと位置を維持
                    int left = kaitou19.getLeft() + (dx - preDx);
                    int top = kaitou19.getTop() + (dy - preDy);
                    int right = left + kaitou19.getWidth();
                    int bottom = top + kaitou19.getHeight();
                    kaitou19.layout(left, top, right, bottom);

                } else if (view.getId() == kaitou20.getId()) {
                    // 画像をもとのサイズと位置を維持
                    int left = kaitou20.getLeft() + (dx - preDx);
                    int top = kaitou20.getTop() + (dy - preDy);
                    int right = left + kaitou20.getWidth();
                    int bottom = top + kaitou20.getHeight();
                    kaitou20.layout(left, top, right, bottom);

                } else if (view.getId() == kaitou21.getId()) {
                    // 画像をもとのサイズと位置を維持
                    int left = kaitou21.getLeft() + (dx - preDx);
                    int top = kaitou21.getTop() + (dy - preDy);
                    int right = left + kaitou21.getWidth();
                    int bottom = top + kaitou21.getHeight();
                    // Same shift for piece 21. A move event for a view that matches no branch
                    // changes nothing.
                    kaitou21.layout(left, top, right, bottom);

                }
                break;


            case MotionEvent.ACTION_UP:

                // putNumber returns 0 when the release point is outside the grid.
                int putnum = putNumber(dx, dy);

                if (view.getId() == kaitou01.getId()) {

                    // A drop counts only on a grid cell that is currently 0. A filled cell,
                    // including one at 9000 or above, rejects it, and the piece just returns to
                    // its slot.
                    if (putnum != 0 && mondai[putnum] == 0) {
                        // The grid stores the piece number, not the piece's code; stagesetting
                        // converts answer codes to piece numbers so that CheckAnswer can compare
                        // them.
                        mondai[putnum] = 1;
                        // The cell shows the same drawable as the piece: moji followed by the
                        // piece's four-digit code.
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[1]), "drawable", getPackageName());
                        kaitou01.setVisibility(View.INVISIBLE);
                        setmondai(putnum, imageId);
                    }

                    // Runs whether or not the drop was accepted. An accepted piece is put back
                    // here while invisible, so kaitoumodori only has to make it visible again.
                    kaitou01.layout(firstLeft, firstTop, firstW + firstLeft, firstH + firstTop);
                } else if (view.getId() == kaitou02.getId()) {

                    if (putnum != 0 && mondai[putnum] == 0) {
                        mondai[putnum] = 2;
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[2]), "drawable", getPackageName());
                        kaitou02.setVisibility(View.INVISIBLE);
                        setmondai(putnum, imageId);
                    }

                    kaitou02.layout(firstLeft, firstTop, firstW + firstLeft, firstH + firstTop);
                } else if (view.getId() == kaitou03.getId()) {

                    if (putnum != 0 && mondai[putnum] == 0) {
                        mondai[putnum] = 3;
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[3]), "drawable", getPackageName());
                        kaitou03.setVisibility(View.INVISIBLE);
                        setmondai(putnum, imageId);
                    }

                    kaitou03.layout(firstLeft, firstTop, firstW + firstLeft, firstH + firstTop);
                } else if (view.getId() == kaitou04.getId()) {

                    if (putnum != 0 && mondai[putnum] == 0) {
                        mondai[putnum] = 4;
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[4]), "drawable", getPackageName());
                        kaitou04.setVisibility(View.INVISIBLE);
                        setmondai(putnum, imageId);
                    }

                    kaitou04.layout(firstLeft, firstTop, firstW + firstLeft, firstH + firstTop);
                } else if (view.getId() == kaitou05.getId()) {

                    if (putnum != 0 && mondai[putnum] == 0) {
                        mondai[putnum] = 5;
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[5]), "drawable", getPackageName());
                        kaitou05.setVisibility(View.INVISIBLE);
                        setmondai(putnum, imageId);
                    }

                    kaitou05.layout(firstLeft, firstTop, firstW + firstLeft, firstH + firstTop);
                } else if (view.getId() == kaitou06.getId()) {

                    if (putnum != 0 && mondai[putnum] == 0) {
                        mondai[putnum] = 6;
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[6]), "drawable", getPackageName());
                        kaitou06.setVisibility(View.INVISIBLE);
                        setmondai(putnum, imageId);
                    }

                    kaitou06.layout(firstLeft, firstTop, firstW + firstLeft, firstH + firstTop);
                } else if (view.getId() == kaitou07.getId()) {

                    if (putnum != 0 && mondai[putnum] == 0) {
                        mondai[putnum] = 7;
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[7]), "drawable", getPackageName());
                        kaitou07.setVisibility(View.INVISIBLE);
                        setmondai(putnum, imageId);
                    }

                    kaitou07.layout(firstLeft, firstTop, firstW + firstLeft, firstH + firstTop);
                } else if (view.getId() == kaitou08.getId()) {

                    if (putnum != 0 && mondai[putnum] == 0) {
                        mondai[putnum] = 8;
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[8]), "drawable", getPackageName());
                        kaitou08.setVisibility(View.INVISIBLE);
                        setmondai(putnum, imageId);
                    }

                    kaitou08.layout(firstLeft, firstTop, firstW + firstLeft, firstH + firstTop);
                } else if (view.getId() == kaitou09.getId()) {

                    if (putnum != 0 && mondai[putnum] == 0) {
                        mondai[putnum] = 9;
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[9]), "drawable", getPackageName());
                        kaitou09.setVisibility(View.INVISIBLE);
                        setmondai(putnum, imageId);
                    }

                    kaitou09.layout(firstLeft, firstTop, firstW + firstLeft, firstH + firstTop);
                } else if (view.getId() == kaitou10.getId()) {

                    if (putnum != 0 && mondai[putnum] == 0) {
                        mondai[putnum] = 10;
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[10]), "drawable", getPackageName());
                        kaitou10.setVisibility(View.INVISIBLE);
                        setmondai(putnum, imageId);
                    }

                    kaitou10.layout(firstLeft, firstTop, firstW + firstLeft, firstH + firstTop);
                } else if (view.getId() == kaitou11.getId()) {

                    if (putnum != 0 && mondai[putnum] == 0) {
                        mondai[putnum] = 11;
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[11]), "drawable", getPackageName());
                        kaitou11.setVisibility(View.INVISIBLE);
                        setmondai(putnum, imageId);
                    }

                    kaitou11.layout(firstLeft, firstTop, firstW + firstLeft, firstH + firstTop);
                } else if (view.getId() == kaitou12.getId()) {

                    if (putnum != 0 && mondai[putnum] == 0) {
                        mondai[putnum] = 12;
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[12]), "drawable", getPackageName());
                        kaitou12.setVisibility(View.INVISIBLE);
                        setmondai(putnum, imageId);
                    }

                    kaitou12.layout(firstLeft, firstTop, firstW + firstLeft, firstH + firstTop);
                } else if (view.getId() == kaitou13.getId()) {

                    if (putnum != 0 && mondai[putnum] == 0) {
                        mondai[putnum] = 13;
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[13]), "drawable", getPackageName());
                        kaitou13.setVisibility(View.INVISIBLE);
                        setmondai(putnum, imageId);
                    }

                    kaitou13.layout(firstLeft, firstTop, firstW + firstLeft, firstH + firstTop);
                } else if (view.getId() == kaitou14.getId()) {

                    if (putnum != 0 && mondai[putnum] == 0) {
                        mondai[putnum] = 14;
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[14]), "drawable", getPackageName());
                        kaitou14.setVisibility(View.INVISIBLE);
                        setmondai(putnum, imageId);
                    }

                    kaitou14.layout(firstLeft, firstTop, firstW + firstLeft, firstH + firstTop);
                } else if (view.getId() == kaitou15.getId()) {

                    if (putnum != 0 && mondai[putnum] == 0) {
                        mondai[putnum] = 15;
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[15]), "drawable", getPackageName());
                        kaitou15.setVisibility(View.INVISIBLE);
                        setmondai(putnum, imageId);
                    }

                    kaitou15.layout(firstLeft, firstTop, firstW + firstLeft, firstH + firstTop);
                } else if (view.getId() == kaitou16.getId()) {

                    if (putnum != 0 && mondai[putnum] == 0) {
                        mondai[putnum] = 16;
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[16]), "drawable", getPackageName());
                        kaitou16.setVisibility(View.INVISIBLE);
                        setmondai(putnum, imageId);
                    }

                    kaitou16.layout(firstLeft, firstTop, firstW + firstLeft, firstH + firstTop);
                } else if (view.getId() == kaitou17.getId()) {

                    if (putnum != 0 && mondai[putnum] == 0) {
                        mondai[putnum] = 17;
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[17]), "drawable", getPackageName());
                        kaitou17.setVisibility(View.INVISIBLE);
                        setmondai(putnum, imageId);
                    }

                    kaitou17.layout(firstLeft, firstTop, firstW + firstLeft, firstH + firstTop);
                } else if (view.getId() == kaitou18.getId()) {

                    if (putnum != 0 && mondai[putnum] == 0) {
                        mondai[putnum] = 18;
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[18]), "drawable", getPackageName());
                        kaitou18.setVisibility(View.INVISIBLE);
                        setmondai(putnum, imageId);
                    }

                    kaitou18.layout(firstLeft, firstTop, firstW + firstLeft, firstH + firstTop);
                } else if (view.getId() == kaitou19.getId()) {

                    if (putnum != 0 && mondai[putnum] == 0) {
                        mondai[putnum] = 19;
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[19]), "drawable", getPackageName());
                        kaitou19.setVisibility(View.INVISIBLE);
                        setmondai(putnum, imageId);
                    }

                    kaitou19.layout(firstLeft, firstTop, firstW + firstLeft, firstH + firstTop);
                } else if (view.getId() == kaitou20.getId()) {

                    if (putnum != 0 && mondai[putnum] == 0) {
                        mondai[putnum] = 20;
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[20]), "drawable", getPackageName());
                        kaitou20.setVisibility(View.INVISIBLE);
                        setmondai(putnum, imageId);
                    }

                    kaitou20.layout(firstLeft, firstTop, firstW + firstLeft, firstH + firstTop);
                } else if (view.getId() == kaitou21.getId()) {

                    if (putnum != 0 && mondai[putnum] == 0) {
                        mondai[putnum] = 21;
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[21]), "drawable", getPackageName());
                        kaitou21.setVisibility(View.INVISIBLE);
                        setmondai(putnum, imageId);
                    }

                    // Same snap-back for piece 21. After this branch every piece is at the bounds
                    // recorded at its DOWN event.
                    kaitou21.layout(firstLeft, firstTop, firstW + firstLeft, firstH + firstTop);
                }

                // Runs after every release, even a missed drop. It reports nothing until no cell
                // is 0.
                CheckAnswer();

                break;

            default:
                break;
        }


        // Stored after every event, so the first MOVE after DOWN measures its distance from the
        // point where the finger went down.
        preDx = dx;
        preDy = dy;
        // Returning true consumes DOWN, which this view needs in order to receive the following
        // MOVE and UP events.
        return true;
    }

    /**
     * Shows imageId on cell putnum. Numbers outside 1 to 36 match no case and change nothing;
     * onTouch calls it only with a nonzero result from putNumber.
     */
    private void setmondai(int putnum, int imageId) {
        switch (putnum) {
            case 1:
                mondai01.setImageResource(imageId);
                break;
            case 2:
                mondai02.setImageResource(imageId);
                break;
            case 3:
                mondai03.setImageResource(imageId);
                break;
            case 4:
                mondai04.setImageResource(imageId);
                break;
            case 5:
                mondai05.setImageResource(imageId);
                break;
            case 6:
                mondai06.setImageResource(imageId);
                break;
            case 7:
                mondai07.setImageResource(imageId);
                break;
            case 8:
                mondai08.setImageResource(imageId);
                break;
            case 9:
                mondai09.setImageResource(imageId);
                break;
            case 10:
                mondai10.setImageResource(imageId);
                break;
            case 11:
                mondai11.setImageResource(imageId);
                break;
            case 12:
                mondai12.setImageResource(imageId);
                break;
            case 13:
                mondai13.setImageResource(imageId);
                break;
            case 14:
                mondai14.setImageResource(imageId);
                break;
            case 15:
                mondai15.setImageResource(imageId);
                break;
            case 16:
                mondai16.setImageResource(imageId);
                break;
            case 17:
                mondai17.setImageResource(imageId);
                break;
            case 18:
                mondai18.setImageResource(imageId);
                break;
            case 19:
                mondai19.setImageResource(imageId);
                break;
            case 20:
                mondai20.setImageResource(imageId);
                break;
            case 21:
                mondai21.setImageResource(imageId);
                break;
            case 22:
                mondai22.setImageResource(imageId);
                break;
            case 23:
                mondai23.setImageResource(imageId);
                break;
            case 24:
                mondai24.setImageResource(imageId);
                break;
            case 25:
                mondai25.setImageResource(imageId);
                break;
            case 26:
                mondai26.setImageResource(imageId);
                break;
            case 27:
                mondai27.setImageResource(imageId);
                break;
            case 28:
                mondai28.setImageResource(imageId);
                break;
            case 29:
                mondai29.setImageResource(imageId);
                break;
            case 30:
                mondai30.setImageResource(imageId);
                break;
            case 31:
                mondai31.setImageResource(imageId);
                break;
            case 32:
                mondai32.setImageResource(imageId);
                break;
            case 33:
                mondai33.setImageResource(imageId);
                break;
            case 34:
                mondai34.setImageResource(imageId);
                break;
            case 35:
                mondai35.setImageResource(imageId);
                break;
            case 36:
                mondai36.setImageResource(imageId);
                break;
        }
    }

    /**
     * Maps a raw screen point to a cell of a 6 by 6 grid. The grid spans 8% to 92% of the display
     * width in 14% columns and 11% to 65% of its height in 9% rows. The result is row × 6 + column
     * + 1, counting rows and columns from 0, or 0 outside the grid.
     */
    private int putNumber(int dx, int dy) {
        // Edges are inclusive and tested in cell order, so a point on a shared edge goes to the
        // lower-numbered cell. Example: on 1080 × 1920, the point (400, 500) lies in column 2
        // (388.8 to 540) and row 1 (384 to 556.8), giving cell 9.
        if (dx >= full_width * 0.08 && dx <= full_width * 0.22 &&
                dy >= full_height * 0.11 && dy <= full_height * 0.20) {
            return 1;
        } else if (dx >= full_width * 0.22 && dx <= full_width * 0.36 &&
                dy >= full_height * 0.11 && dy <= full_height * 0.20) {
            return 2;
        } else if (dx >= full_width * 0.36 && dx <= full_width * 0.50 &&
                dy >= full_height * 0.11 && dy <= full_height * 0.20) {
            return 3;
        } else if (dx >= full_width * 0.50 && dx <= full_width * 0.64 &&
                dy >= full_height * 0.11 && dy <= full_height * 0.20) {
            return 4;
        } else if (dx >= full_width * 0.64 && dx <= full_width * 0.78 &&
                dy >= full_height * 0.11 && dy <= full_height * 0.20) {
            return 5;
        } else if (dx >= full_width * 0.78 && dx <= full_width * 0.92 &&
                dy >= full_height * 0.11 && dy <= full_height * 0.20) {
            return 6;
        } else if (dx >= full_width * 0.08 && dx <= full_width * 0.22 &&
                dy >= full_height * 0.20 && dy <= full_height * 0.29) {
            return 7;
        } else if (dx >= full_width * 0.22 && dx <= full_width * 0.36 &&
                dy >= full_height * 0.20 && dy <= full_height * 0.29) {
            return 8;
        } else if (dx >= full_width * 0.36 && dx <= full_width * 0.50 &&
                dy >= full_height * 0.20 && dy <= full_height * 0.29) {
            return 9;
        } else if (dx >= full_width * 0.50 && dx <= full_width * 0.64 &&
                dy >= full_height * 0.20 && dy <= full_height * 0.29) {
            return 10;
        } else if (dx >= full_width * 0.64 && dx <= full_width * 0.78 &&
                dy >= full_height * 0.20 && dy <= full_height * 0.29) {
            return 11;
        } else if (dx >= full_width * 0.78 && dx <= full_width * 0.92 &&
                dy >= full_height * 0.20 && dy <= full_height * 0.29) {
            return 12;
        } else if (dx >= full_width * 0.08 && dx <= full_width * 0.22 &&
                dy >= full_height * 0.29 && dy <= full_height * 0.38) {
            return 13;
        } else if (dx >= full_width * 0.22 && dx <= full_width * 0.36 &&
                dy >= full_height * 0.29 && dy <= full_height * 0.38) {
            return 14;
        } else if (dx >= full_width * 0.36 && dx <= full_width * 0.50 &&
                dy >= full_height * 0.29 && dy <= full_height * 0.38) {
            return 15;
        } else if (dx >= full_width * 0.50 && dx <= full_width * 0.64 &&
                dy >= full_height * 0.29 && dy <= full_height * 0.38) {
            return 16;
        } else if (dx >= full_width * 0.64 && dx <= full_width * 0.78 &&
                dy >= full_height * 0.29 && dy <= full_height * 0.38) {
            return 17;
        } else if (dx >= full_width * 0.78 && dx <= full_width * 0.92 &&
                dy >= full_height * 0.29 && dy <= full_height * 0.38) {
            return 18;
        } else if (dx >= full_width * 0.08 && dx <= full_width * 0.22 &&
                dy >= full_height * 0.38 && dy <= full_height * 0.47) {
            return 19;
        } else if (dx >= full_width * 0.22 && dx <= full_width * 0.36 &&
                dy >= full_height * 0.38 && dy <= full_height * 0.47) {
            return 20;
        } else if (dx >= full_width * 0.36 && dx <= full_width * 0.50 &&
                dy >= full_height * 0.38 && dy <= full_height * 0.47) {
            return 21;
        } else if (dx >= full_width * 0.50 && dx <= full_width * 0.64 &&
                dy >= full_height * 0.38 && dy <= full_height * 0.47) {
            return 22;
        } else if (dx >= full_width * 0.64 && dx <= full_width * 0.78 &&
                dy >= full_height * 0.38 && dy <= full_height * 0.47) {
            return 23;
        } else if (dx >= full_width * 0.78 && dx <= full_width * 0.92 &&
                dy >= full_height * 0.38 && dy <= full_height * 0.47) {
            return 24;
        } else if (dx >= full_width * 0.08 && dx <= full_width * 0.22 &&
                dy >= full_height * 0.47 && dy <= full_height * 0.56) {
            return 25;
        } else if (dx >= full_width * 0.22 && dx <= full_width * 0.36 &&
                dy >= full_height * 0.47 && dy <= full_height * 0.56) {
            return 26;
        } else if (dx >= full_width * 0.36 && dx <= full_width * 0.50 &&
                dy >= full_height * 0.47 && dy <= full_height * 0.56) {
            return 27;
        } else if (dx >= full_width * 0.50 && dx <= full_width * 0.64 &&
                dy >= full_height * 0.47 && dy <= full_height * 0.56) {
            return 28;
        } else if (dx >= full_width * 0.64 && dx <= full_width * 0.78 &&
                dy >= full_height * 0.47 && dy <= full_height * 0.56) {
            return 29;
        } else if (dx >= full_width * 0.78 && dx <= full_width * 0.92 &&
                dy >= full_height * 0.47 && dy <= full_height * 0.56) {
            return 30;
        } else if (dx >= full_width * 0.08 && dx <= full_width * 0.22 &&
                dy >= full_height * 0.56 && dy <= full_height * 0.65) {
            return 31;
        } else if (dx >= full_width * 0.22 && dx <= full_width * 0.36 &&
                dy >= full_height * 0.56 && dy <= full_height * 0.65) {
            return 32;
        } else if (dx >= full_width * 0.36 && dx <= full_width * 0.50 &&
                dy >= full_height * 0.56 && dy <= full_height * 0.65) {
            return 33;
        } else if (dx >= full_width * 0.50 && dx <= full_width * 0.64 &&
                dy >= full_height * 0.56 && dy <= full_height * 0.65) {
            return 34;
        } else if (dx >= full_width * 0.64 && dx <= full_width * 0.78 &&
                dy >= full_height * 0.56 && dy <= full_height * 0.65) {
            return 35;
        } else if (dx >= full_width * 0.78 && dx <= full_width * 0.92 &&
                dy >= full_height * 0.56 && dy <= full_height * 0.65) {
            // Bottom-right cell: 78% to 92% of the width and 56% to 65% of the height.
            return 36;
        } else {

            // Points left of 8%, right of 92%, above 11% or below 65% of the display land here.
            return 0;
        }
    }

    // Stageを設定 ---------------------------------------------
    public void stagesetting(int stage) {

        Data01 stageData01 = new Data01();
        // getData is called four times for the same stage. Element 0 becomes the grid, 1 the piece
        // codes, 2 the answers and 3 the hint data, each replacing the field's earlier array.
        mondai = stageData01.getData(stage)[0];
        kaitou = stageData01.getData(stage)[1];
        answer = stageData01.getData(stage)[2];
        hintdt = stageData01.getData(stage)[3];

        // Turns answer codes below 2000 into piece numbers: with kaitou[2] = 1320, an answer of
        // 1320 becomes 2. The first matching piece wins, so if two pieces share a code the cell
        // expects the lower-numbered one. A code with no matching piece, or one of 2000 or more,
        // is kept unchanged.
        for(int answerNumber = 0; answerNumber < answer.length; answerNumber++) {

            if (answer[answerNumber] < 2000) {

                for(int kaitouNumber = 0; kaitouNumber < kaitou.length; kaitouNumber++) {

                    if (answer[answerNumber] == kaitou[kaitouNumber]) {

                        answer[answerNumber] = kaitouNumber;
                        break;
                    }
                }
            }
        }

        // At level 0, pieces after hintdt[0] are hidden, so hintdt[0] pieces stay visible. Each
        // higher level hides one more piece and fixes one more cell. Example: hintdt[0] = 12
        // leaves 12, 11, 10 or 9 visible pieces at levels 0 to 3.
        if (hint == 0) {
            eraseKaitou(hintdt[0]+1);
        } else if (hint == 1) {
            // １マス
            eraseKaitou(hintdt[0]);
            // The same value goes into both arrays, so this cell always matches in CheckAnswer.
            mondai[hintdt[1]] = hintdt[2];
            answer[hintdt[1]] = hintdt[2];

        } else if (hint == 2) {
            // ２マス
            eraseKaitou(hintdt[0]-1);
            mondai[hintdt[1]] = hintdt[2];
            answer[hintdt[1]] = hintdt[2];
            mondai[hintdt[3]] = hintdt[4];
            answer[hintdt[3]] = hintdt[4];

        } else if (hint == 3) {
            // ３マス
            eraseKaitou(hintdt[0]-2);
            // Level 3 uses all three pairs, fixing three cells in total.
            mondai[hintdt[1]] = hintdt[2];
            answer[hintdt[1]] = hintdt[2];
            mondai[hintdt[3]] = hintdt[4];
            answer[hintdt[3]] = hintdt[4];
            mondai[hintdt[5]] = hintdt[6];
            answer[hintdt[5]] = hintdt[6];
        }

        for(int m=0; m<mondai.length; m++) {
            // Logs each grid value, including index 0, for debugging only; nothing reads this
            // output.
            Log.d("mondai[" + m + "]" , "->" + String.valueOf(mondai[m]));
        }

        if (stage < 10 ) {
            // Stage label drawable: monnum followed by the stage padded to four digits, using the
            // same padding as NumToString.
            imageId = getResources().getIdentifier("monnum000" + stage, "drawable", getPackageName());
        } else if(stage < 100) {
            imageId = getResources().getIdentifier("monnum00" + stage, "drawable", getPackageName());
        } else if(stage < 1000) {
            imageId = getResources().getIdentifier("monnum0" + stage, "drawable", getPackageName());
        } else {
            imageId = getResources().getIdentifier("monnum" + stage, "drawable", getPackageName());
        }
        // getIdentifier returns 0 when no drawable has the requested name.
        number01.setImageResource(imageId);

        // Each cell shows moji followed by its four-digit value, so an empty cell (0) shows
        // moji0000.
        imageId = getResources().getIdentifier("moji" + NumToString(mondai[1]), "drawable", getPackageName());
        mondai01.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[2]), "drawable", getPackageName());
        mondai02.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[3]), "drawable", getPackageName());
        mondai03.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[4]), "drawable", getPackageName());
        mondai04.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[5]), "drawable", getPackageName());
        mondai05.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[6]), "drawable", getPackageName());
        mondai06.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[7]), "drawable", getPackageName());
        mondai07.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[8]), "drawable", getPackageName());
        mondai08.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[9]), "drawable", getPackageName());
        mondai09.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[10]), "drawable", getPackageName());
        mondai10.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[11]), "drawable", getPackageName());
        mondai11.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[12]), "drawable", getPackageName());
        mondai12.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[13]), "drawable", getPackageName());
        mondai13.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[14]), "drawable", getPackageName());
        mondai14.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[15]), "drawable", getPackageName());
        mondai15.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[16]), "drawable", getPackageName());
        mondai16.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[17]), "drawable", getPackageName());
        mondai17.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[18]), "drawable", getPackageName());
        mondai18.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[19]), "drawable", getPackageName());
        mondai19.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[20]), "drawable", getPackageName());
        mondai20.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[21]), "drawable", getPackageName());
        mondai21.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[22]), "drawable", getPackageName());
        mondai22.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[23]), "drawable", getPackageName());
        mondai23.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[24]), "drawable", getPackageName());
        mondai24.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[25]), "drawable", getPackageName());
        mondai25.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[26]), "drawable", getPackageName());
        mondai26.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[27]), "drawable", getPackageName());
        mondai27.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[28]), "drawable", getPackageName());
        mondai28.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[29]), "drawable", getPackageName());
        mondai29.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[30]), "drawable", getPackageName());
        mondai30.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[31]), "drawable", getPackageName());
        mondai31.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[32]), "drawable", getPackageName());
        mondai32.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[33]), "drawable", getPackageName());
        mondai33.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[34]), "drawable", getPackageName());
        mondai34.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[35]), "drawable", getPackageName());
        mondai35.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(mondai[36]), "drawable", getPackageName());
        mondai36.setImageResource(imageId);

        // Every piece gets its image from its kaitou code, including pieces that eraseKaitou hid
        // above.
        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[1]), "drawable", getPackageName());
        kaitou01.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[2]), "drawable", getPackageName());
        kaitou02.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[3]), "drawable", getPackageName());
        kaitou03.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[4]), "drawable", getPackageName());
        kaitou04.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[5]), "drawable", getPackageName());
        kaitou05.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[6]), "drawable", getPackageName());
        kaitou06.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[7]), "drawable", getPackageName());
        kaitou07.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[8]), "drawable", getPackageName());
        kaitou08.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[9]), "drawable", getPackageName());
        kaitou09.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[10]), "drawable", getPackageName());
        kaitou10.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[11]), "drawable", getPackageName());
        kaitou11.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[12]), "drawable", getPackageName());
        kaitou12.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[13]), "drawable", getPackageName());
        kaitou13.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[14]), "drawable", getPackageName());
        kaitou14.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[15]), "drawable", getPackageName());
        kaitou15.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[16]), "drawable", getPackageName());
        kaitou16.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[17]), "drawable", getPackageName());
        kaitou17.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[18]), "drawable", getPackageName());
        kaitou18.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[19]), "drawable", getPackageName());
        kaitou19.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[20]), "drawable", getPackageName());
        kaitou20.setImageResource(imageId);

        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[21]), "drawable", getPackageName());
        kaitou21.setImageResource(imageId);
    }

    // 番号を４けたの文字列に
    public String NumToString(int i) {
        // Left-pads to four digits: 7 gives 0007, 42 gives 0042, 999 gives 0999 and 1234 gives
        // 1234. Values with five or more digits come back unpadded, e.g. 12345.
        if (i < 10) {
            return "000" + i;
        } else if (i < 100) {
            return "00" + i;
        } else if (i < 1000) {
            return "0" + i;
        } else {
            return "" + i;
        }
    }

    /**
     * Hides piece num and every piece after it. Example: num 19 hides pieces 19, 20 and 21.
     * Numbers outside 1 to 21 hide nothing.
     */
    private void eraseKaitou(int num) {

        // The cases have no break, so control falls through to piece 21. A break in any case would
        // leave the pieces after it visible.
        switch (num) {
            case 1:
                kaitou01.setVisibility(View.INVISIBLE);
            case 2:
                kaitou02.setVisibility(View.INVISIBLE);
            case 3:
                kaitou03.setVisibility(View.INVISIBLE);
            case 4:
                kaitou04.setVisibility(View.INVISIBLE);
            case 5:
                kaitou05.setVisibility(View.INVISIBLE);
            case 6:
                kaitou06.setVisibility(View.INVISIBLE);
            case 7:
                kaitou07.setVisibility(View.INVISIBLE);
            case 8:
                kaitou08.setVisibility(View.INVISIBLE);
            case 9:
                kaitou09.setVisibility(View.INVISIBLE);
            case 10:
                kaitou10.setVisibility(View.INVISIBLE);
            case 11:
                kaitou11.setVisibility(View.INVISIBLE);
            case 12:
                kaitou12.setVisibility(View.INVISIBLE);
            case 13:
                kaitou13.setVisibility(View.INVISIBLE);
            case 14:
                kaitou14.setVisibility(View.INVISIBLE);
            case 15:
                kaitou15.setVisibility(View.INVISIBLE);
            case 16:
                kaitou16.setVisibility(View.INVISIBLE);
            case 17:
                kaitou17.setVisibility(View.INVISIBLE);
            case 18:
                kaitou18.setVisibility(View.INVISIBLE);
            case 19:
                kaitou19.setVisibility(View.INVISIBLE);
            case 20:
                kaitou20.setVisibility(View.INVISIBLE);
            case 21:
                kaitou21.setVisibility(View.INVISIBLE);

        }
    }

    private void CheckAnswer() {

        // Outcome code: 1 means all cells match, 0 means at least one mismatch, and 2 means the
        // board is not full yet.
        int x = 1;

        // An empty cell ends the scan with 2 even after a mismatch, so no result appears until all
        // 36 cells are nonzero. Example: cell 5 wrong and cell 20 empty gives 2; all filled with
        // cell 5 wrong gives 0.
        for (int m = 1; m < 37; m++) {
            if(mondai[m] == 0) {
                x = 2;
                break;
            }
            // A mismatch does not stop the loop, which keeps looking for an empty cell.
            if (mondai[m] != answer[m]) {
                x = 0;
            }
            Log.d("TAG", "mondai[" + m + "]=" + String.valueOf(mondai[m]));
            Log.d("TAG", "answer[" + m + "]=" + String.valueOf(answer[m]));
        }

        if (x == 0) {

            // The ad is skipped if none is loaded yet; the sound and the result screen still
            // follow.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }

            // Plays at full left and right volume, priority 0, with no loop and at normal rate.
            soundPool.play(sound2, 1.0f, 1.0f, 0, 0, 1.0f);

            intent = new Intent(getApplication(), Result01Activity.class);
            intent.putExtra("stage", stage);
            intent.putExtra("result", 2000);
            requestCode = 2000;

            // onActivityResult ignores 2000, so returning from the result screen leaves this board
            // as it is. Tapping a cell returns its piece so the player can try again.
            startActivityForResult(intent, requestCode);

        } else if (x == 1) {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }

            soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);

            intent = new Intent(getApplication(), Result01Activity.class);
            intent.putExtra("stage", stage);
            intent.putExtra("result", 1000);
            requestCode = 1000;

            // Request code 1000 makes onActivityResult close this stage when the result screen
            // returns.
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a correct board ends the stage, with result code stage + 1; for example, stage 7
        // returns 8. Results for 2000 and 3000 leave the activity open.
        if (requestCode == 1000) {

            // Images and sounds are released before finish, as on the other two exits.
            releaseImageView();

            Intent resultIntent = new Intent();
            setResult(stage + 1, resultIntent);
            finish();

        }
    }

    /**
     * Clears every view's drawable and frees both sounds and the SoundPool. The pool cannot be
     * used afterwards, so callers invoke this only on the way to finish.
     */
    private void releaseImageView() {

        if (image00 != null) image00.setImageDrawable(null);
        if (number01 != null) number01.setImageDrawable(null);

        if (return01 != null) return01.setImageDrawable(null);
        if (hint01 != null) hint01.setImageDrawable(null);

        if (mondai01 != null) mondai01.setImageDrawable(null);
        if (mondai02 != null) mondai02.setImageDrawable(null);
        if (mondai03 != null) mondai03.setImageDrawable(null);
        if (mondai04 != null) mondai04.setImageDrawable(null);
        if (mondai05 != null) mondai05.setImageDrawable(null);
        if (mondai06 != null) mondai06.setImageDrawable(null);
        if (mondai07 != null) mondai07.setImageDrawable(null);
        if (mondai08 != null) mondai08.setImageDrawable(null);
        if (mondai09 != null) mondai09.setImageDrawable(null);
        if (mondai10 != null) mondai10.setImageDrawable(null);
        if (mondai11 != null) mondai11.setImageDrawable(null);
        if (mondai12 != null) mondai12.setImageDrawable(null);
        if (mondai13 != null) mondai13.setImageDrawable(null);
        if (mondai14 != null) mondai14.setImageDrawable(null);
        if (mondai15 != null) mondai15.setImageDrawable(null);
        if (mondai16 != null) mondai16.setImageDrawable(null);
        if (mondai17 != null) mondai17.setImageDrawable(null);
        if (mondai18 != null) mondai18.setImageDrawable(null);
        if (mondai19 != null) mondai19.setImageDrawable(null);
        if (mondai20 != null) mondai20.setImageDrawable(null);
        if (mondai21 != null) mondai21.setImageDrawable(null);
        if (mondai22 != null) mondai22.setImageDrawable(null);
        if (mondai23 != null) mondai23.setImageDrawable(null);
        if (mondai24 != null) mondai24.setImageDrawable(null);
        if (mondai25 != null) mondai25.setImageDrawable(null);
        if (mondai26 != null) mondai26.setImageDrawable(null);
        if (mondai27 != null) mondai27.setImageDrawable(null);
        if (mondai28 != null) mondai28.setImageDrawable(null);
        if (mondai29 != null) mondai29.setImageDrawable(null);
        if (mondai30 != null) mondai30.setImageDrawable(null);
        if (mondai31 != null) mondai31.setImageDrawable(null);
        if (mondai32 != null) mondai32.setImageDrawable(null);
        if (mondai33 != null) mondai33.setImageDrawable(null);
        if (mondai34 != null) mondai34.setImageDrawable(null);
        if (mondai35 != null) mondai35.setImageDrawable(null);
        if (mondai36 != null) mondai36.setImageDrawable(null);

        // Piece views are cleared as well, including pieces that are currently hidden.
        if (kaitou01 != null) kaitou01.setImageDrawable(null);
        if (kaitou02 != null) kaitou02.setImageDrawable(null);
        if (kaitou03 != null) kaitou03.setImageDrawable(null);
        if (kaitou04 != null) kaitou04.setImageDrawable(null);
        if (kaitou05 != null) kaitou05.setImageDrawable(null);
        if (kaitou06 != null) kaitou06.setImageDrawable(null);
        if (kaitou07 != null) kaitou07.setImageDrawable(null);
        if (kaitou08 != null) kaitou08.setImageDrawable(null);
        if (kaitou09 != null) kaitou09.setImageDrawable(null);
        if (kaitou10 != null) kaitou10.setImageDrawable(null);
        if (kaitou11 != null) kaitou11.setImageDrawable(null);
        if (kaitou12 != null) kaitou12.setImageDrawable(null);
        if (kaitou13 != null) kaitou13.setImageDrawable(null);
        if (kaitou14 != null) kaitou14.setImageDrawable(null);
        if (kaitou15 != null) kaitou15.setImageDrawable(null);
        if (kaitou16 != null) kaitou16.setImageDrawable(null);
        if (kaitou17 != null) kaitou17.setImageDrawable(null);
        if (kaitou18 != null) kaitou18.setImageDrawable(null);
        if (kaitou19 != null) kaitou19.setImageDrawable(null);
        if (kaitou20 != null) kaitou20.setImageDrawable(null);
        if (kaitou21 != null) kaitou21.setImageDrawable(null);

        // 呼び出したサウンドを解除する.
        soundPool.unload(sound1);
        // Both sounds are unloaded before the pool itself is released.
        soundPool.unload(sound2);
        // SoundPool を解放する.
        soundPool.release();

    }

    // ----- Reward Video Ad --------------------------------------------

    private void loadRewardedVideoAd() {

        // The ad unit ID comes from the reward_ad_unit_id string resource.
        mRewardedVideoAd.loadAd(getString(R.string.reward_ad_unit_id), new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A new rewarded ad is requested after each close, so the next level-3 tap can find one
        // loaded.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

        // A granted reward opens Hint01Activity for this stage with request code 3000.
        // onActivityResult ignores that code, so the board stays as it is when the hint screen
        // closes.
        intent = new Intent(getApplication(), Hint01Activity.class);
        intent.putExtra("stage", stage);
        requestCode = 3000;

        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * A failed load is not retried from here. Until a later load succeeds, isLoaded stays false
     * and the level-3 hint tap shows no dialog.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    // 戻るボタン以外で閉じたときも広告とSoundPoolを解放
    @Override
    protected void onDestroy() {
        // The rewarded ad and the banner are destroyed before super.onDestroy, together with the
        // SoundPool that onCreate created.
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        soundPool.release();
        super.onDestroy();
    }

}

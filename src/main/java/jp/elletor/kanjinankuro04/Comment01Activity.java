/*
 * Lets the user type a comment and posts it with ExecTask, then empties the field once the server
 * answers. The send click builds a six-string call whose first string, "5", counts the strings
 * after it. The listener from createListener runs only when ExecTask gets a successful answer, so
 * a failed post leaves the text in place for another try. The user id comes from the "userid"
 * extra, or 0 when it is absent.
 */
package jp.elletor.kanjinankuro04;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

/**
 * Comment screen, opened from the title screen with the user id. A comment goes to the game's
 * server with the app's name, the user id and the time.
 */
public class Comment01Activity extends AppCompatActivity {

    EditText comment01;
    Button send01;
    ImageButton return01;

    int userid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment01);
        // 画面を縦に固定
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        userid = getIntent().getIntExtra("userid", 0);

        comment01 = (EditText) findViewById(R.id.comment01);
        send01 = (Button) findViewById(R.id.send01);
        return01 = (ImageButton) findViewById(R.id.return01);

        send01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = comment01.getText().toString();
                // 空のコメントは送らない
                if (comment.length() == 0) {
                    return;
                }
                // A new task is made on each click because an AsyncTask can be executed only once.
                ExecTask extask01 = new ExecTask();
                extask01.setListener(createListener());
                // 件数, パス, アプリ名, ユーザID, 日時, コメント
                extask01.execute("5", "./comment.db", "kanjinankuro04", String.valueOf(userid),
                        Result01Activity.getNowDate2(), comment);
            }
        });

        return01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                return01.setImageDrawable(null);
                finish();
            }
        });
    }

    //　送信できたら入力欄を空に
    private ExecTask.Listener createListener() {
        return new ExecTask.Listener() {
            @Override
            public void onSuccess(String result) {
                // This runs on the UI thread from ExecTask's onPostExecute, so the EditText can be
                // changed here.
                Log.d("Comment:", "->" + result);
                comment01.setText("");
            }
        };
    }
}

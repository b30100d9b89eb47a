package jp.elletor.kanjinankuro04;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts to the game's server in the background. The strings are: the number of strings after
 * the first, the path (resolved against the server's base address), then the data. All but the
 * path go URL-encoded in the POST body as p0, p2, p3, ... The answer's body is handed to the
 * listener; on no answer or an error answer it is not called.
 */
public class ExecTask extends AsyncTask<String, Void, String> {

    /**
     * Called from onPostExecute on the main thread, so it may touch views.
     */
    public interface Listener {
        void onSuccess(String result);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        HttpURLConnection con = null;
        try {
            // サーバのアドレスは設定 kanjinankuro04.server（既定はこのマシン）
            URL base = new URL(System.getProperty("kanjinankuro04.server", "http://localhost:18080/"));
            URL url = new URL(base, params[1]);

            // パス以外をPOSTの本文に
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < params.length; i++) {
                // Skipping index 1 keeps the other indexes as names: ("5", "./comment.db", "app")
                // gives "p0=5&p2=app".
                if (i == 1) continue;
                if (body.length() > 0) body.append("&");
                // A null string throws here, and that fails the whole post through the catch
                // below.
                body.append("p").append(i).append("=").append(URLEncoder.encode(params[i], "UTF-8"));
            }

            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            // Each wait is capped at 5 seconds; a timeout ends in the catch, and the listener is
            // not called.
            con.setConnectTimeout(5000);
            con.setReadTimeout(5000);
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = con.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();

            // Any code but 200, other 2xx codes included, counts as no answer.
            if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.d("ExecTask", "HTTP " + con.getResponseCode());
                return null;
            }

            // 応答の本文を読み込む
            StringBuilder result = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops the line breaks, so a body of several lines arrives joined with
                // no separator.
                result.append(line);
            }
            reader.close();
            return result.toString();
        } catch (Exception e) {
            Log.d("ExecTask", "no answer: " + e);
            return null;
        } finally {
            // Runs on every path, including the early return and the catch.
            if (con != null) con.disconnect();
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // A null result means failure, and a task with no listener still posts.
        if (result != null && listener != null) {
            listener.onSuccess(result);
        }
    }
}

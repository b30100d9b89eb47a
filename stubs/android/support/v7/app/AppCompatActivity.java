package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity (com.android.support:appcompat-v7 is not
 * served here). The activities use nothing beyond the platform's Activity.
 */
public class AppCompatActivity extends Activity {
}

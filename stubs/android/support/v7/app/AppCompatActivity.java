// Stand-in for the support library's AppCompatActivity, which can't be had here (its
// dependency android.arch.lifecycle:runtime is not served): a plain Activity.
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike the library class, there is no getSupportActionBar here.
 */
public class AppCompatActivity extends Activity {
}

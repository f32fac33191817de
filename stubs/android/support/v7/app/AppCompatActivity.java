// Stand-in for the support library's AppCompatActivity, which is served only as an AAR: a FragmentActivity of
// the served support library (com.google.android:support-v4).
package android.support.v7.app;

/**
 * Adds nothing to FragmentActivity, unlike the real class with its support action bar.
 */
public class AppCompatActivity extends android.support.v4.app.FragmentActivity {
}

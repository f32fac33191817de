// Stand-in for the support library's AppCompatActivity under the obfuscated name the app uses: a
// FragmentActivity of the served support library (com.google.android:support-v4), through m.
package android.support.v7.app;

public class c extends android.support.v4.a.m {
}

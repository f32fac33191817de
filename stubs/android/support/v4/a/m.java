// Stand-in for the support library's FragmentActivity under the obfuscated name the app uses; it hands on to
// the served support library's android.support.v4.app.FragmentActivity.
package android.support.v4.a;

public class m extends android.support.v4.app.FragmentActivity {

    /** The fragment manager. */
    public q e() {
        return new q(getSupportFragmentManager());
    }
}

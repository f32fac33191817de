// Stand-in for the support library's FragmentManager under the obfuscated name the app uses; it holds the
// served support library's android.support.v4.app.FragmentManager.
package android.support.v4.a;

import android.support.v4.app.FragmentManager;

public class q {
    final FragmentManager manager;

    q(FragmentManager manager) {
        this.manager = manager;
    }
}

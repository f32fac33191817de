// Stand-in for the support library's FragmentPagerAdapter under the obfuscated name the app uses; it hands on
// to the served support library's android.support.v4.app.FragmentPagerAdapter.
package android.support.v4.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class v extends FragmentPagerAdapter {

    public v(q fm) {
        super(fm.manager);
    }

    /** The page at a position. */
    public abstract l a(int position);

    /** The number of pages. */
    public abstract int b();

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return b();
    }
}

/*
 * Robolectric test of MainActivity's frame: the ad view starts invisible, and the tab bar holds
 * History, then Speed Test. It also checks that 40 alternating taps each show the matching page
 * and select that tab. CountingAdsActivity replaces showAd with a counter, so the tab listener's
 * calls can be seen without any ad shown.
 */
package com.example.wm.zhangzhanhe.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.jpeng.jptabbar.JPTabBar;
import com.network.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** MainActivity as it is, counting the showAd calls that its tab listener makes on about half the taps. */
    public static class CountingAdsActivity extends MainActivity {
        /**
         * A plain field, read after the taps; the clicks run on the test thread, so no
         * synchronization is needed.
         */
        int ads;

        @Override
        public void showAd() {
            ads++;
        }
    }

    @Test
    public void opensWithItsTabsAndATapShowsTheTabsPageAndCallsTheListener() {
        CountingAdsActivity activity = Robolectric.buildActivity(CountingAdsActivity.class).setup().get();
        JPTabBar tabBar = activity.findViewById(R.id.tabbar);
        ViewPager pager = activity.findViewById(R.id.vp);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ad_view).getVisibility());
        assertEquals(2, tabBar.getChildCount());
        assertEquals("History", ((TextView) tabBar.getChildAt(0)).getText().toString());
        assertEquals("Speed Test", ((TextView) tabBar.getChildAt(1)).getText().toString());

        for (int tap = 0; tap < 40; tap++) {
            // Tap 0 gives tab 1, tap 1 gives tab 0, and so on, so each tap switches to the other
            // tab.
            int index = 1 - tap % 2;
            tabBar.getChildAt(index).performClick();
            assertEquals(index, pager.getCurrentItem());
            assertTrue(tabBar.getChildAt(index).isSelected());
        }
        // Each tap calls showAd with chance one half: 40 taps without one would mean the listener never runs.
        assertTrue(activity.ads > 0);
    }
}

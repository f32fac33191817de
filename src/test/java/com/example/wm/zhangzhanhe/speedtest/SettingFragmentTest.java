/*
 * Robolectric test that hosts SettingFragment alone in a plain FragmentActivity and checks that
 * its list shows one row whose text is the speed test server string.
 */
package com.example.wm.zhangzhanhe.speedtest;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.network.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Test
    public void listsTheSettingsRows() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingFragment()).commit();
        // Runs the committed transaction now, so the fragment's view exists before findViewById.
        activity.getSupportFragmentManager().executePendingTransactions();

        ListView list = activity.findViewById(R.id.setting_list);
        assertEquals(1, list.getAdapter().getCount());
        // The row itself is the TextView, as SettingAdapter inflates it.
        TextView row = (TextView) list.getAdapter().getView(0, null, list);
        assertEquals(activity.getString(R.string.speed_test_server), row.getText().toString());
    }
}

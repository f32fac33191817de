/*
 * Drives the app as the speed test tests do and reuses SpeedTestTest's helpers, but it prints
 * instead of asserting. The output is each readout, the Start button's text and every History row,
 * with its cells on one line.
 */
package com.example.wm.zhangzhanhe.speedtest;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jpeng.jptabbar.JPTabBar;
import com.network.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import speedtestserver.SpeedTestServer;

/**
 * The start command (see README), not a test: the plain test run leaves it out. Under Robolectric, the host, it
 * starts the stub speed test server, opens MainActivity, taps the speed test tab and Start as a user would, waits
 * for the test to end and prints what the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SpeedTestServer server = new SpeedTestServer(activity.getString(R.string.speed_test_server));
        try {
            ((JPTabBar) activity.findViewById(R.id.tabbar)).getChildAt(1).performClick();
            SpeedTestTest.runSpeedTest(activity);
        } finally {
            // The server stops even if the wait fails, before anything is printed.
            server.stop();
        }
        System.out.println("Ping:     " + SpeedTestTest.text(activity, R.id.pingTextView));
        System.out.println("Download: " + SpeedTestTest.text(activity, R.id.downloadTextView));
        System.out.println("Upload:   " + SpeedTestTest.text(activity, R.id.uploadTextView));
        System.out.println("Button:   " + SpeedTestTest.text(activity, R.id.start_button));
        System.out.println("History (name | time | upload | download):");
        ListView list = activity.findViewById(R.id.history_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The adapter builds a fresh row per position rather than taking one from the screen,
            // so every stored record prints.
            View row = list.getAdapter().getView(i, null, list);
            StringBuilder line = new StringBuilder();
            for (int id : new int[] {R.id.wifi_name, R.id.wifi_time, R.id.wifi_up, R.id.wifi_down}) {
                TextView cell = row.findViewById(id);
                // Line breaks inside a cell become spaces, so "5.5\nKB/S" prints as "5.5 KB/S";
                // the first cell is indented by two spaces, and later ones follow " | ".
                line.append(line.length() == 0 ? "  " : " | ").append(cell.getText().toString().replace('\n', ' '));
            }
            System.out.println(line);
        }
    }
}

/*
 * Robolectric tests of the speed test. The end-to-end test starts a local SpeedTestServer at the
 * configured address, taps Start and polls the main looper until the worker enables the button
 * again. It then checks the readouts, the needle and the saved record. Another test runs with no
 * server, and two unit tests check speedToAngle's bands and PingTask's arithmetic.
 */
package com.example.wm.zhangzhanhe.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.network.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import speedtestserver.SpeedTestServer;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {

    /** Taps Start, then idles the main looper until the button is enabled again. */
    static Button runSpeedTest(MainActivity activity) throws InterruptedException {
        Button start = activity.findViewById(R.id.start_button);
        start.performClick();
        assertFalse(start.isEnabled());
        long deadline = System.currentTimeMillis() + 60_000;
        // The runner works on its own thread and only posts UI updates, so the main looper must be
        // idled for them to run, including the one that enables the button.
        while (!start.isEnabled()) {
            assertTrue("the speed test ends within a minute", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            // Gives the worker thread time to post more work between idles.
            Thread.sleep(10);
        }
        // Runs any updates queued after the one that enabled the button.
        shadowOf(Looper.getMainLooper()).idle();
        return start;
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startMeasuresPingDownloadAndUploadTurnsTheNeedleAndSavesTheResult() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // endAngle is static and outlives activities, so it is reset for the later check that the
        // needle moved above 0.
        HomeFragment.endAngle = 0;
        SpeedTestServer server = new SpeedTestServer(activity.getString(R.string.speed_test_server));
        Button start;
        try {
            start = runSpeedTest(activity);
        } finally {
            // Stopped even when the wait fails, so the server doesn't outlive this test.
            server.stop();
        }

        assertEquals("Test again", start.getText().toString());
        assertTrue(text(activity, R.id.pingTextView).matches("[0-9.]+ ms"));
        String download = text(activity, R.id.downloadTextView);
        String upload = text(activity, R.id.uploadTextView);
        assertTrue(download, download.matches("[0-9.]+ KB/S") && Double.parseDouble(download.split(" ")[0]) > 0);
        assertTrue(upload, upload.matches("[0-9.]+ KB/S") && Double.parseDouble(upload.split(" ")[0]) > 0);
        assertTrue(HomeFragment.endAngle > 0);
        List<SpeedRecord> records = HistoryStore.load(activity);
        assertEquals(1, records.size());
        // The saved record keeps the readout with its space turned into a line break: "12.3 KB/S"
        // becomes "12.3\nKB/S".
        assertEquals(download.replace(" ", "\n"), records.get(0).download);
        assertEquals(upload.replace(" ", "\n"), records.get(0).upload);
    }

    @Test
    public void anUnreachableServerSavesNothingAndStartWorksAgain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No server is started, so the first ping request throws an IOException and the error path
        // enables Start again.
        Button start = runSpeedTest(activity);

        assertEquals("Test again", start.getText().toString());
        assertNull(HistoryStore.load(activity));
    }

    @Test
    public void speedToAngleFollowsTheDialsBandsAndStaysAtItsEndAbove800() {
        HomeFragment home = new HomeFragment();
        double[] speeds = {0, 4, 6, 8, 40, 80, 160, 400, 800, 801, 5000};
        // Band edges: 4 → 72, 8 → 108 and 800 → 288, and every speed above 800 stays at 288.
        int[] angles = {0, 72, 90, 108, 144, 180, 216, 252, 288, 288, 288};
        for (int i = 0; i < speeds.length; i++) {
            assertEquals("speed " + speeds[i], angles[i], home.speedToAngle(speeds[i]));
        }
    }

    @Test
    public void pingIsTheMeanRoundTripAndJitterTheMeanChangeBetweenConsecutiveOnes() {
        PingTask pingTask = new PingTask("http://localhost");
        // Mean (10+14+12+16)/4 = 13; the changes 4+2+4 = 10, over 3, give 3.33.
        pingTask.measured(new double[] {10, 14, 12, 16});
        assertEquals(13, pingTask.getPing(), 1e-9);
        assertEquals(10.0 / 3, pingTask.getJitter(), 1e-9);
    }
}

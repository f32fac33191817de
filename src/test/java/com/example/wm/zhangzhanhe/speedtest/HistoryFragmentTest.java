/*
 * Robolectric tests of the History tab. openWith saves records through HistoryStore before the
 * activity is built, so the list starts with them, and column reads one text view from every row
 * the adapter builds. The tests cover the shown columns, the reload on a broadcast, the four sort
 * buttons and their selection, the sort with many equal values and an unparsable speed, and the
 * clear dialog.
 */
package com.example.wm.zhangzhanhe.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.network.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    /**
     * record takes upload before download, the reverse of SpeedRecord's field order.
     */
    private static final SpeedRecord A = record("A", "2026-01-02\n10:00", "5.5\nKB/S", "100\nKB/S");
    private static final SpeedRecord B = record("B", "2026-03-01\n09:00", "50\nKB/S", "7\nKB/S");
    private static final SpeedRecord C = record("C", "2025-12-31\n23:59", "20.25\nKB/S", "30\nKB/S");

    private static SpeedRecord record(String name, String time, String upload, String download) {
        SpeedRecord record = new SpeedRecord();
        record.name = name;
        record.time = time;
        record.upload = upload;
        record.download = download;
        return record;
    }

    /**
     * With no records nothing is saved, so HistoryStore.load gives null when the activity starts.
     */
    private static MainActivity openWith(SpeedRecord... records) {
        if (records.length > 0) {
            HistoryStore.save(Arrays.asList(records), RuntimeEnvironment.getApplication());
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The texts that the History list shows in one column, row by row. */
    private static List<String> column(MainActivity activity, int id) {
        ListView list = activity.findViewById(R.id.history_list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each call builds a fresh row with no convertView, so the texts come from the
            // adapter's data, not from rows on screen.
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted to the main looper before the test reads the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheStoredRecordsAndReloadsWhenATestHasFinished() {
        MainActivity activity = openWith(A, B);
        assertEquals(Arrays.asList("A", "B"), column(activity, R.id.wifi_name));
        assertEquals(Arrays.asList(A.time, B.time), column(activity, R.id.wifi_time));
        assertEquals(Arrays.asList(A.upload, B.upload), column(activity, R.id.wifi_up));
        assertEquals(Arrays.asList(A.download, B.download), column(activity, R.id.wifi_down));

        // Changes the stored list behind the activity's back; the broadcast below is what makes
        // the list load it again.
        HistoryStore.save(Arrays.asList(A, B, C), activity);
        // A broadcast reaches only receivers registered for this exact action string.
        activity.sendBroadcast(new Intent("发送广播"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("A", "B", "C"), column(activity, R.id.wifi_name));
    }

    @Test
    public void eachSortButtonOrdersTheRecordsAndShowsAsSelected() {
        MainActivity activity = openWith(A, B, C);
        int[] buttons = {R.id.wifi_time_btn, R.id.wifi_up_btn, R.id.wifi_down_btn, R.id.wifi_name_btn};
        // Newest time first gives B, A, C. Upload, highest first, gives B (50), C (20.25), A
        // (5.5). Download gives A (100), C (30), B (7). The name button gives the stored order.
        List<List<String>> orders = Arrays.asList(Arrays.asList("B", "A", "C"), Arrays.asList("B", "C", "A"),
                Arrays.asList("A", "C", "B"), Arrays.asList("A", "B", "C"));
        for (int i = 0; i < buttons.length; i++) {
            tap(activity, buttons[i]);
            assertEquals(orders.get(i), column(activity, R.id.wifi_name));
            for (int button : buttons) {
                // Exactly one sort button is selected: the one just tapped.
                assertEquals(button == buttons[i], activity.findViewById(button).isSelected());
            }
        }
    }

    @Test
    public void sortsManyRecordsWithEqualValuesAndPutsAnUnparsableSpeedLast() {
        SpeedRecord[] records = new SpeedRecord[38];
        for (int i = 0; i < records.length; i++) {
            String speed = i % 3 + "\nKB/S";
            // i % 3 splits the 38 records into 13 with 0 (i = 0, 3, …, 36), 13 with 1 and 12 with
            // 2, and their dates into three matching groups.
            records[i] = record("R" + i, "2026-01-0" + (i % 3 + 1) + "\n10:00", speed, speed);
        }
        // As the readouts are written where the decimal separator is a comma.
        records[20].upload = records[20].download = "1,5\nKB/S";
        MainActivity activity = openWith(records);

        // Highest first. Record 20 leaves the 2 group (12 − 1 = 11), and, as "1,5" can't be parsed
        // as a number, it comes after the zeros.
        List<String> speeds = runs("2\nKB/S", 11, "1\nKB/S", 13, "0\nKB/S", 13, "1,5\nKB/S", 1);
        List<List<String>> columns = Arrays.asList(
                runs("2026-01-03\n10:00", 12, "2026-01-02\n10:00", 13, "2026-01-01\n10:00", 13), speeds, speeds);
        int[] buttons = {R.id.wifi_time_btn, R.id.wifi_up_btn, R.id.wifi_down_btn};
        int[] texts = {R.id.wifi_time, R.id.wifi_up, R.id.wifi_down};
        for (int i = 0; i < buttons.length; i++) {
            tap(activity, R.id.wifi_name_btn); // back to the stored order
            tap(activity, buttons[i]);
            assertEquals(columns.get(i), column(activity, texts[i]));
        }
    }

    /** Each text repeated the count that follows it. */
    private static List<String> runs(Object... textsAndCounts) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < textsAndCounts.length; i += 2) {
            // Reads (text, count) pairs: runs("a", 2, "b", 1) gives a, a, b.
            texts.addAll(Collections.nCopies((Integer) textsAndCounts[i + 1], (String) textsAndCounts[i]));
        }
        return texts;
    }

    @Test
    public void aSortTapWithNoRecordsOnlyMovesTheSelection() {
        MainActivity activity = openWith();
        // Sorting an empty history must not fail; the tap selects upload and clears the name
        // button's selection.
        tap(activity, R.id.wifi_up_btn);
        assertTrue(activity.findViewById(R.id.wifi_up_btn).isSelected());
        assertFalse(activity.findViewById(R.id.wifi_name_btn).isSelected());
        assertEquals(0, column(activity, R.id.wifi_name).size());
    }

    @Test
    public void clearingAsksFirstCancelKeepsTheRecordsAndOkRemovesThem() {
        MainActivity activity = openWith(A, B);
        tap(activity, R.id.history_remove_btn);
        // Cancel is the dialog's negative button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, HistoryStore.load(activity).size());
        assertEquals(Arrays.asList("A", "B"), column(activity, R.id.wifi_name));

        tap(activity, R.id.history_remove_btn);
        View ok = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE);
        // The positive button carries the destructive item, whose text is OK.
        assertEquals("OK", ((TextView) ok).getText().toString());
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing deletes the file, so load gives null again rather than an empty list.
        assertNull(HistoryStore.load(activity));
        assertEquals(0, column(activity, R.id.wifi_name).size());
    }
}

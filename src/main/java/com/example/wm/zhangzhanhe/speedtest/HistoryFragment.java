package com.example.wm.zhangzhanhe.speedtest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.network.android.R;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

/**
 * Shows the speed test records from HistoryStore in a list, reloads or reorders them by time,
 * upload or download from four buttons, and clears them all after a confirm dialog. Every action
 * works on one list, historyAdapter.historyItems: reloads replace it, sorts reorder it in place,
 * and each change ends with notifyDataSetChanged. Setup has an order: onCreateView keeps the
 * inflater, then onActivityCreated registers the receiver, builds the adapter and binds the
 * buttons. Button clicks and dialog choices may also ask MainActivity to show an ad.
 */
public class HistoryFragment extends Fragment implements View.OnClickListener, OnItemClickListener {
    LayoutInflater inflater;
    /**
     * Null until initHistoryList runs from onActivityCreated; the receiver, onItemClick and
     * onClick use it without a check.
     */
    HistoryAdapter historyAdapter;
    /**
     * selectedButton holds the one sort button drawn as selected; onClick needs it set, as
     * onActivityCreated does, before the first click.
     */
    private ImageButton wifiNameButton, wifiTimeButton, wifiUpButton, wifiDownButton, selectedButton, removeButton;


    /**
     * Reloads the list whenever the action string sent by TestFinishedSaver arrives. It is
     * registered in onActivityCreated() and unregistered in onDestroy().
     */
    private BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The same action string is given to the filter in registerReceiver and to
            // TestFinishedSaver's intent; all three must stay equal.
            if(intent.getAction().equals("发送广播")){
                //  测试结束后更新历史记录
                historyAdapter.historyItems = HistoryStore.load(getActivity());
                // Loading replaces the list, so any sort the user chose is dropped and the rows
                // return to the stored order.
                historyAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy() so the receiver stops touching this fragment's adapter.
        // Unregistering a receiver that is not registered throws IllegalArgumentException.
        this.getActivity().unregisterReceiver(receiver);
        super.onDestroy();
    }

    //按时间排序
    private void sortByTime(){
        // Newest first, and equal times count as equal. The pattern must match the one
        // TestFinishedSaver writes; a time that does not parse goes after every time that does.
        Collections.sort(historyAdapter.historyItems, new Comparator(){
            public int compareTime(SpeedRecord c1, SpeedRecord c2){
                int result;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd\nHH:mm");
                try{
                    // Comparing c2 to c1 reverses date order, so later times come first.
                    result = sdf.parse(c2.time).compareTo(sdf.parse(c1.time));
                }catch (ParseException e){
                    // Reached when either time fails to parse. The ParsePosition form of parse
                    // returns null instead of throwing, which shows which side failed; false sorts
                    // before true, so a parsable c1 against an unparsable c2 gives -1, and two
                    // unparsable times give 0.
                    result = Boolean.compare(sdf.parse(c1.time, new ParsePosition(0)) == null,
                            sdf.parse(c2.time, new ParsePosition(0)) == null);
                }
                return result;
            }

            @Override
            public int compare(Object o1, Object o2) {
                SpeedRecord c1 = (SpeedRecord) o1;
                SpeedRecord c2 = (SpeedRecord) o2;
                return compareTime(c1, c2);
            }
        });
        // Collections.sort reorders the list in place without telling the ListView, so this
        // refresh is what moves the rows.
        historyAdapter.notifyDataSetChanged();
    }

    //按上传速度排序
    private void sortByUpload(){
        // Highest upload first. TestFinishedSaver stores a number plus "\nKB/S", so stripping that
        // suffix leaves text like "512.5". An unparsable value goes after every number.
        Collections.sort(historyAdapter.historyItems, new Comparator(){
            // For "512.5\nKB/S" against "80\nKB/S" the values are 512.5 and 80; Float.compare(80,
            // 512.5) is negative, so the 512.5 record comes first.
            public int compareUpload(SpeedRecord c1, SpeedRecord c2){
                int result;
                try{
                    String str1 = c1.upload.replace("\nKB/S","");
                    String str2 = c2.upload.replace("\nKB/S","");
                    float f1 = Float.parseFloat(str1);
                    float f2 = Float.parseFloat(str2);
                    result = Float.compare(f2, f1);
                }catch (Exception e){
                    // Any Exception is caught, including the NullPointerException from replace on
                    // a null upload; isSpeed returns false for null too, so null and unparsable
                    // values sort after numbers and tie with each other.
                    result = Boolean.compare(!isSpeed(c1.upload), !isSpeed(c2.upload));
                }
                return result;
            }

            @Override
            public int compare(Object o1, Object o2) {
                SpeedRecord c1 = (SpeedRecord) o1;
                SpeedRecord c2 = (SpeedRecord) o2;
                return compareUpload(c1, c2);
            }
        });
        historyAdapter.notifyDataSetChanged();
    }

    //按下载速度排序
    private void sortByDownload(){
        // Same rules as sortByUpload, applied to the download field: highest first, and values
        // that are not a number before "\nKB/S" go last.
        Collections.sort(historyAdapter.historyItems, new Comparator(){
            public int compareDownload(SpeedRecord c1, SpeedRecord c2){
                int result;
                try{
                    String str1 = c1.download.replace("\nKB/S","");
                    String str2 = c2.download.replace("\nKB/S","");
                    float f1 = Float.parseFloat(str1);
                    float f2 = Float.parseFloat(str2);
                    result = Float.compare(f2, f1);
                }catch (Exception e){
                    result = Boolean.compare(!isSpeed(c1.download), !isSpeed(c2.download));
                }
                return result;
            }

            @Override
            public int compare(Object o1, Object o2) {
                SpeedRecord c1 = (SpeedRecord) o1;
                SpeedRecord c2 = (SpeedRecord) o2;
                return compareDownload(c1, c2);
            }
        });
        historyAdapter.notifyDataSetChanged();
    }

    // Whether a stored speed is a number followed by "\nKB/S", as the sort comparators parse it.
    private static boolean isSpeed(String speed){
        try{
            // Float.parseFloat also accepts text such as "1e3" or "NaN", so such values count as
            // speeds.
            Float.parseFloat(speed.replace("\nKB/S",""));
            return true;
        }catch (Exception e){
            return false;
        }
    }

    /**
     * Looks the list up in the activity, so the fragment layout must already be attached when
     * onActivityCreated() calls this.
     */
    private void initHistoryList(LayoutInflater inflater){
        ListView list = getActivity().findViewById(R.id.history_list);
        HistoryAdapter adapter = new HistoryAdapter(inflater);
        // load can give null, as TestFinishedSaver's check shows; getCount then reports no rows
        // and onClick returns before any sort.
        adapter.historyItems = HistoryStore.load(getActivity());
        historyAdapter = adapter;
        list.setMinimumHeight(80);
        list.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        // Kept for initHistoryList, which runs later from onActivityCreated() and gets no inflater of its own.
        this.inflater = inflater;
        return view;
    }


    //注册广播
    public void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        // Must equal the action of TestFinishedSaver's intent and the one onReceive checks, or the
        // list never refreshes after a test.
        filter.addAction("发送广播");
        // Each call registers the same receiver object, and onDestroy() unregisters it once.
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void onItemClick(Object dialog, int which) {
        //对话框按钮点击的回调
        if(new Random().nextInt(2) == 1){
            // nextInt(2) gives 0 or 1, so this runs on about half the calls; the exact class test
            // leaves out subclasses of MainActivity.
            FragmentActivity activity = this.getActivity();
            if(activity.getClass() == MainActivity.class){
                ((MainActivity)activity).showAd();
            }
        }
        // Position 0 is the only destructive entry, the OK text set in onActivityCreated; any
        // other value leaves the history as it is.
        if (which == 0) {
            //  如果用户点击OK，则清除List的所有数据
            HistoryStore.clear(this.getActivity());
            //  清空历史记录后更新历史记录
            historyAdapter.historyItems = HistoryStore.load(this.getActivity());
            // Reloading after clear shows whatever the store holds now, rather than assuming an
            // empty list.
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //  注册广播
        this.registerReceiver();
        //  初始化历史记录信息
        initHistoryList(inflater);

        // 绑定排序按钮事件
        wifiNameButton = getView().findViewById(R.id.wifi_name_btn);
        // getView() is non-null here because onCreateView returned the inflated fragment_history
        // layout before this callback.
        wifiTimeButton = getView().findViewById(R.id.wifi_time_btn);
        wifiUpButton = getView().findViewById(R.id.wifi_up_btn);
        wifiDownButton = getView().findViewById(R.id.wifi_down_btn);
        wifiNameButton.setOnClickListener(this);
        wifiTimeButton.setOnClickListener(this);
        wifiUpButton.setOnClickListener(this);
        wifiDownButton.setOnClickListener(this);

        //  设置第一个按钮为选中
        wifiNameButton.setSelected(true);
        selectedButton = wifiNameButton;

        //  绑定清除按钮事件
        removeButton = getView().findViewById(R.id.history_remove_btn);
        // The dialog reports the picked button to this fragment's onItemClick, which does the
        // clearing; one clear can thus trigger two ad coin flips.
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(new Random().nextInt(2) == 1){
                    FragmentActivity activity = getActivity();
                    if(activity.getClass() == MainActivity.class){
                        ((MainActivity)activity).showAd();
                    }
                }
                //  弹出确认对话框
                new AlertView.Builder()
                        .setContext(getActivity())
                        .setStyle(AlertView.Style.Alert)
                        .setTitle(getActivity().getString(R.string.makesure_clean))
                        .setMessage(getActivity().getString(R.string.all_test_clean))
                        .setCancelText(getActivity().getString(R.string.cancle))
                        .setDestructive(new String[]{getActivity().getString(R.string.ok)})
                        .setOthers(null)
                        .setOnItemClickListener(HistoryFragment.this)
                        .build()
                        .show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // 设置点击的按钮为选中状态，其余按钮为非选中状态
        selectedButton.setSelected(false);
        // The highlight moves before the null check below, so it changes even when there is
        // nothing to sort.
        v.setSelected(true);
        selectedButton = (ImageButton) v;

        if(new Random().nextInt(2) == 1){
            FragmentActivity activity = this.getActivity();
            if(activity.getClass() == MainActivity.class){
                ((MainActivity)activity).showAd();
            }
        }

        // Returns when load gave null, so no sort below sees a null list; the name button then
        // skips its reload as well.
        if (historyAdapter.historyItems == null){
            return;
        }
        //  根据按钮选择不同的排序规则
        switch (v.getId()){
            // The name button has no sort of its own: it reloads from HistoryStore, undoing any
            // earlier sort.
            case R.id.wifi_name_btn:
                //  重新加载历史记录
                historyAdapter.historyItems = HistoryStore.load(getActivity());
                historyAdapter.notifyDataSetChanged();
                break;
            case R.id.wifi_time_btn:
                //  按测试时间排序
                sortByTime();
                break;
            case R.id.wifi_up_btn:
                //  按上传速度排序
                sortByUpload();
                break;
            case R.id.wifi_down_btn:
                //  按下载速度排序
                sortByDownload();
                break;
        }
    }
}

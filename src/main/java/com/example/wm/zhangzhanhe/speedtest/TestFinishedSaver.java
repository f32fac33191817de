/*
 * Runs when a test finishes: it re-enables and relabels the start button, appends a SpeedRecord
 * built from the time and the download and upload labels to the stored history, and broadcasts so
 * HistoryFragment reloads. The stored formats are the ones HistoryFragment's sorts parse.
 */
package com.example.wm.zhangzhanhe.speedtest;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.network.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//测量完毕时调用
class TestFinishedSaver implements Runnable {
    final SpeedTestRunner runner;

    TestFinishedSaver(SpeedTestRunner runner) {
        this.runner = runner;
    }

    @Override
    public void run() {
        //开始按钮再次可用
        this.runner.listener.home.startButton.setEnabled(true);
        this.runner.listener.home.startButton.setTextSize(16);
        this.runner.listener.home.startButton.setBackgroundResource(R.drawable.button_shape);
        //设置按钮label
        this.runner.listener.home.startButton.setText(R.string.speed_test_again);
        //记录存储数据
        SpeedRecord record = new SpeedRecord();
        record.time = new SimpleDateFormat("yyyy-MM-dd\nHH:mm").format(new Date(System.currentTimeMillis()));
        // Spaces become newlines, so a label "250 KB/S" is stored as "250\nKB/S", the form
        // HistoryFragment strips before parsing.
        record.download = ((String) this.runner.listener.home.downloadText.getText()).replace(" ","\n");
        record.upload = ((String) this.runner.listener.home.uploadText.getText()).replace(" ","\n");

        record.name = "WiFi";
        // load may give null when nothing is stored yet; a new list then holds just this record.
        List<SpeedRecord> records = HistoryStore.load(this.runner.listener.home.getActivity());
        if (records == null) {
            records = new ArrayList<>();
            records.add(record);
        } else {
            records.add(record);
        }
        HistoryStore.save(records, this.runner.listener.home.getActivity());
        // The action must match the one HistoryFragment registers for.
        Intent intent=new Intent("发送广播");
        if(this.runner.listener.home.getActivity()!=null) {
            this.runner.listener.home.getActivity().sendBroadcast(intent);
            FragmentActivity activity = this.runner.listener.home.getActivity();
            if(activity.getClass() == MainActivity.class){
                ((MainActivity)activity).showAd();
            }
        }

    }
}

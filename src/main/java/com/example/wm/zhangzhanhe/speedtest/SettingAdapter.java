/*
 * Feeds a ListView one TextView row per string of the settings array resource, which is read once
 * when the adapter is built. Each item is its string, and its id is its position.
 */
package com.example.wm.zhangzhanhe.speedtest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.network.android.R;

/**
 * One row per entry of the settings array: the app's settings, such as the speed test server.
 */
public class SettingAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private String[] settings;

    public SettingAdapter(LayoutInflater inflater){
        this.inflater = inflater;
        this.settings = inflater.getContext().getResources().getStringArray(R.array.settings);
    }

    @Override
    public int getCount() {
        return settings.length;
    }

    @Override
    public Object getItem(int position) {
        return settings[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is never reused; the row layout's
        // root must be a TextView, or the cast fails.
        TextView view = (TextView) inflater.inflate(R.layout.cell_setting, null);
        view.setText(settings[position]);
        return view;
    }
}

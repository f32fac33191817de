/*
 * Adapter that turns each SpeedRecord in historyItems into one white-text row with name, time,
 * upload and download. HistoryFragment sets or replaces historyItems and then calls
 * notifyDataSetChanged; a null list shows as no rows.
 */
package com.example.wm.zhangzhanhe.speedtest;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.network.android.R;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {
    /**
     * Public so HistoryFragment can swap it; getView reads it by position.
     */
    public List<SpeedRecord> historyItems;
    private LayoutInflater inflater;

    public HistoryAdapter(LayoutInflater inflater){
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return historyItems == null? 0 : historyItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the SpeedRecord at it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.cell_history, null);
        TextView wifiNameText = view.findViewById(R.id.wifi_name);
        TextView wifiTimeText = view.findViewById(R.id.wifi_time);
        TextView wifiUpText = view.findViewById(R.id.wifi_up);
        TextView wifiDownText = view.findViewById(R.id.wifi_down);

        wifiNameText.setTextColor(Color.WHITE);
        wifiTimeText.setTextColor(Color.WHITE);
        wifiUpText.setTextColor(Color.WHITE);
        wifiDownText.setTextColor(Color.WHITE);

        // Reached only with a non-null list, since getCount returns 0 for null and the list then
        // asks for no rows.
        SpeedRecord record = historyItems.get(position);
        wifiNameText.setText(record.name);
        wifiTimeText.setText(record.time);
        wifiUpText.setText(record.upload);
        wifiDownText.setText(record.download);

        return view;
    }
}

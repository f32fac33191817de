package com.example.wm.zhangzhanhe.speedtest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.network.android.R;

public class SettingFragment extends android.support.v4.a.l {
    LayoutInflater inflater;

    /**
     * Finds the list in the activity, so this must run from d() after the layout is attached.
     */
    private void initSettingList(LayoutInflater inflater){
        ListView list = (ListView) h().findViewById(R.id.setting_list);
        SettingAdapter adapter = new SettingAdapter(inflater);
        list.setMinimumHeight(80);
        list.setAdapter(adapter);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.a(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Saved so that d() can pass it to initSettingList.
        this.inflater = inflater;
        return view;
    }


    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        initSettingList(inflater);
    }
}

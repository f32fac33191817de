package com.example.wm.zhangzhanhe.speedtest;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.network.android.R;

public class SettingFragment extends Fragment {
    LayoutInflater inflater;

    /**
     * Finds the list in the activity, so this must run from onActivityCreated() after the layout is attached.
     */
    private void initSettingList(LayoutInflater inflater){
        ListView list = getActivity().findViewById(R.id.setting_list);
        SettingAdapter adapter = new SettingAdapter(inflater);
        list.setMinimumHeight(80);
        list.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Saved so that onActivityCreated() can pass it to initSettingList.
        this.inflater = inflater;
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initSettingList(inflater);
    }
}

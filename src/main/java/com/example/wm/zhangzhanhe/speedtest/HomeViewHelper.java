/*
 * Holds one home view in a static field, set by init.
 */
package com.example.wm.zhangzhanhe.speedtest;

import android.view.View;

//保存首页的根视图
class HomeViewHelper {
    static View homeView;

    static void init(View view) {
        homeView = view;
    }
}

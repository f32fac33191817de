/*
 * On each tap, disables Start and then runs a SpeedTestRunner on a new thread; the runner reaches
 * the fragment through the home field.
 */
package com.example.wm.zhangzhanhe.speedtest;

import android.view.View;

//开始按钮的点击事件
class StartButtonListener implements View.OnClickListener {
    final HomeFragment home;

    StartButtonListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        // The button stays disabled until the test ends: TestFinishedSaver, or a failed test, enables it.
        home.startButton.setEnabled(false);
        new Thread(new SpeedTestRunner(this)).start();
    }
}

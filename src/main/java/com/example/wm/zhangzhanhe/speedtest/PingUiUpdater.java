/*
 * Runnable that writes the ping task's ping value, formatted "#.##" with " ms", into the home
 * screen's ping label and sets the start button to the ping-test label.
 */
package com.example.wm.zhangzhanhe.speedtest;

import com.network.android.R;

//测量延迟时将ui更新
class PingUiUpdater implements Runnable {
    final SpeedTestRunner runner;
    final PingTask pingTask;

    PingUiUpdater(SpeedTestRunner runner, PingTask pingTask) {
        this.runner = runner;
        this.pingTask = pingTask;
    }

    @Override
    public void run() {
        //更新 ping 的文本label 值
        this.runner.listener.home.pingText.setText(this.runner.listener.home.decimalFormat.format(this.pingTask.getPing()) + " ms");
        this.runner.listener.home.startButton.setText(R.string.ping_test1);
    }
}

/*
 * Runnable that writes the ping task's jitter, formatted "#.##" with " ms", into the same ping
 * label PingUiUpdater uses, and sets the ping-test button label.
 */
package com.example.wm.zhangzhanhe.speedtest;

import com.network.android.R;

//计算粘滞系数时将UI更新
class JitterUiUpdater implements Runnable {
    final SpeedTestRunner runner;
    final PingTask pingTask;

    JitterUiUpdater(SpeedTestRunner runner, PingTask pingTask) {
        this.runner = runner;
        this.pingTask = pingTask;
    }

    @Override
    public void run() {
        //更新 ping 的文本label 值
        this.runner.listener.home.pingText.setText(this.runner.listener.home.decimalFormat.format(this.pingTask.getJitter()) + " ms");
        this.runner.listener.home.startButton.setText(R.string.ping_test1);
    }
}

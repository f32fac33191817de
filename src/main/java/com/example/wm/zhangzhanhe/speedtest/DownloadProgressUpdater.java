/*
 * Runnable that writes the download task's current rate times 125, formatted "#.##" with " KB/S",
 * into the download label (for example "250 KB/S" for 2.0), and sets the download-test button
 * label.
 */
package com.example.wm.zhangzhanhe.speedtest;

import com.network.android.R;

//下载时将UI更新
class DownloadProgressUpdater implements Runnable {
    final SpeedTestRunner runner;
    final DownloadTask downloadTask;

    DownloadProgressUpdater(SpeedTestRunner runner, DownloadTask downloadTask) {
        this.runner = runner;
        this.downloadTask = downloadTask;
    }

    @Override
    public void run() {
        //更新 download 的文本label 值
        this.runner.listener.home.downloadText.setText(this.runner.listener.home.decimalFormat.format(this.downloadTask.getCurrentRate() * 125.0D) + " KB/S");
        this.runner.listener.home.startButton.setText(R.string.download_test);

    }
}

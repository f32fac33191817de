/*
 * Runnable that shows the upload task's current rate times 125, formatted "#.##" with " KB/S", in
 * the upload label (for example "250 KB/S" for 2.0), and sets the upload-test button label.
 */
package com.example.wm.zhangzhanhe.speedtest;

import com.network.android.R;

//上传时将UI更新
class UploadProgressUpdater implements Runnable {
    final SpeedTestRunner runner;
    final UploadTask uploadTask;

    UploadProgressUpdater(SpeedTestRunner runner, UploadTask uploadTask) {
        this.runner = runner;
        this.uploadTask = uploadTask;
    }

    @Override
    public void run() {
        this.runner.listener.home.uploadText.setText(this.runner.listener.home.decimalFormat.format(this.uploadTask.getCurrentRate() * 125.0D) + " KB/S");
        this.runner.listener.home.startButton.setText(R.string.upload_test);
    }
}

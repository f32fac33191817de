/*
 * Runnable for the end of the download: it turns the needle image back from HomeFragment.endAngle
 * to startAngle and shows the final rate, times 125 and formatted "#.##", in the download label.
 */
package com.example.wm.zhangzhanhe.speedtest;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.network.android.R;

//下载结束时将UI更新
class DownloadResultUpdater implements Runnable {
    final SpeedTestRunner runner;
    final DownloadTask downloadTask;

    DownloadResultUpdater(SpeedTestRunner runner, DownloadTask downloadTask) {
        this.runner = runner;
        this.downloadTask = downloadTask;
    }

    @Override
    public void run() {
        //重置指针到最初位置
        this.runner.animation = new RotateAnimation(HomeFragment.endAngle, HomeFragment.startAngle,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // Pivots of 0.5 and 0.5 relative to self turn the image about its own centre in 100 ms at
        // constant speed; the new animation replaces the one held in runner.animation.
        this.runner.animation.setInterpolator(new LinearInterpolator());
        this.runner.animation.setDuration(100L);
        this.runner.listener.home.barImage.startAnimation(this.runner.animation);
        //更新 download 的文本label 值
        this.runner.listener.home.downloadText.setText(this.runner.listener.home.decimalFormat.format(this.downloadTask.getFinalRate() * 125.0D) + " KB/S");
        this.runner.listener.home.startButton.setText(R.string.download_test);
    }
}

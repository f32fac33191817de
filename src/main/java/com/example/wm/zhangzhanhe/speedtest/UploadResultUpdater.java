/*
 * Runnable for the end of the upload: it turns the needle image back from HomeFragment.endAngle to
 * startAngle and shows the upload task's final rate, times 125, in the upload label.
 */
package com.example.wm.zhangzhanhe.speedtest;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.network.android.R;

//测量结束时将UI更新
class UploadResultUpdater implements Runnable {
    final SpeedTestRunner runner;
    final UploadTask uploadTask;

    UploadResultUpdater(SpeedTestRunner runner, UploadTask uploadTask) {
        this.runner = runner;
        this.uploadTask = uploadTask;
    }

    @Override
    public void run() {
        //重置指针到最初位置
        this.runner.animation = new RotateAnimation(HomeFragment.endAngle, HomeFragment.startAngle,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // Pivots of 0.5 and 0.5 relative to self turn the image about its centre in 100 ms at
        // constant speed, replacing the animation kept in runner.animation.
        this.runner.animation.setInterpolator(new LinearInterpolator());
        this.runner.animation.setDuration(100L);
        this.runner.listener.home.barImage.startAnimation(this.runner.animation);
        //更新 upload 的文本label 值
        this.runner.listener.home.uploadText.setText(this.runner.listener.home.decimalFormat.format(this.uploadTask.getFinalRate() * 125.0D) + " KB/S");
        this.runner.listener.home.startButton.setText(R.string.upload_test);
    }
}

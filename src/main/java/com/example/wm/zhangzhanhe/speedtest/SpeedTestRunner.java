/*
 * Runs one whole speed test on the worker thread: ping, then download, then upload, each blocking
 * until done. Every screen change is posted to the UI thread, where the updaters read the task's
 * volatile results. The needle's position carries over from update to update in HomeFragment's
 * static endAngle. An IOException at any point ends the run, which skips the later steps and the
 * save.
 */
package com.example.wm.zhangzhanhe.speedtest;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.network.android.R;

import java.io.IOException;

//在后台线程依次测量延迟、下载和上传速度，并在UI线程更新界面
class SpeedTestRunner implements Runnable {
    final StartButtonListener listener;
    RotateAnimation animation;

    SpeedTestRunner(StartButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        String server = listener.home.getString(R.string.speed_test_server);
        try {
            PingTask pingTask = new PingTask(server);
            pingTask.run();
            post(new PingUiUpdater(this, pingTask));
            post(new JitterUiUpdater(this, pingTask));
            DownloadTask downloadTask = new DownloadTask(server);
            transfer(downloadTask, new DownloadProgressUpdater(this, downloadTask));
            post(new DownloadResultUpdater(this, downloadTask));
            UploadTask uploadTask = new UploadTask(server);
            transfer(uploadTask, new UploadProgressUpdater(this, uploadTask));
            post(new UploadResultUpdater(this, uploadTask));
            post(new TestFinishedSaver(this));
        } catch (IOException e) {
            // The server can't be reached: nothing is saved, and Start works again.
            post(new Runnable() {
                @Override
                public void run() {
                    listener.home.startButton.setEnabled(true);
                    listener.home.startButton.setText(R.string.speed_test_again);
                }
            });
        }
    }

    /**
     * Runs the transfer; after each step the progress updater shows the current rate and the needle turns from
     * endAngle to that rate's angle, which becomes the new endAngle.
     */
    private void transfer(final TransferTask task, final Runnable progressUpdater) throws IOException {
        final Runnable progress = new Runnable() {
            @Override
            public void run() {
                progressUpdater.run();
                // Reads the latest rate at the time this runs on the UI thread, which may already
                // belong to a later step than the one that posted it.
                int angle = listener.home.speedToAngle(task.getCurrentRate());
                // Turns about the image's centre from the last angle; fillAfter keeps the needle
                // at the new angle once the 100 ms turn ends.
                animation = new RotateAnimation(HomeFragment.endAngle, angle, Animation.RELATIVE_TO_SELF, 0.5F,
                        Animation.RELATIVE_TO_SELF, 0.5F);
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(100L);
                animation.setFillAfter(true);
                listener.home.barImage.startAnimation(animation);
                HomeFragment.endAngle = angle;
            }
        };
        task.run(new Runnable() {
            @Override
            public void run() {
                // Called on the worker thread after each step; the step only posts its UI work, so
                // the next transfer starts without waiting for the UI.
                post(progress);
            }
        });
    }

    private void post(Runnable updater) {
        listener.home.getActivity().runOnUiThread(updater);
    }
}

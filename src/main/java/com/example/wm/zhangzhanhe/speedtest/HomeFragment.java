/*
 * Holds the speed-test screen's views, the shared number format and the dial angles that the
 * updater runnables use, and maps a download speed to a needle angle. onActivityCreated finds the
 * views in the inflated layout and gives the start button a StartButtonListener built with this
 * fragment.
 */
package com.example.wm.zhangzhanhe.speedtest;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.network.android.R;

import java.text.DecimalFormat;

public class HomeFragment extends Fragment {

    /**
     * Static, so shared by every instance; the result updaters rotate the needle from endAngle
     * back to startAngle. Both begin at 0.
     */
    static int startAngle = 0;
    static int endAngle = 0;
    //最初始图片的起始角度

    TextView pingText = null;
    TextView downloadText = null;
    TextView uploadText= null;
    Button startButton  = null;
    ImageView barImage = null;
    ImageButton actionButton = null;
    /**
     * "#.##" prints at most two decimals and drops trailing zeros: 1.5375 shows as "1.54" and
     * 250.0 as "250".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.##");


    //根据下载的网速返回速度表指针应该旋转的角度
    public int speedToAngle(double downloadSpeed) {
        // Piecewise linear, and the bands join without jumps. 0 to 4 maps to 0 to 72 degrees, and
        // each later band adds 36 degrees up to 288 at 800. For example, 6 gives 18*6/2+36 = 90.
        // Above 800 the needle stays at the dial's end, 288 degrees.
        int angle = 0;
        if (downloadSpeed <= 4) {
            // A negative speed also lands here and gives a negative angle; for example, -1 gives
            // -18.
            angle = (int) (downloadSpeed * 18);
        } else if (downloadSpeed <= 8) {
            angle = (int) (18 * downloadSpeed / 2) + 36;
        } else if (downloadSpeed <= 40) {
            // The int cast truncates: 10 gives 18*2/16 = 2.25, so 2 + 108 = 110 degrees.
            angle = (int) (18 * (downloadSpeed - 8) / 16) + 108;
        } else if (downloadSpeed <= 80) {
            angle = (int) (18 * (downloadSpeed - 40) / 20) + 144;
        } else if (downloadSpeed <= 160) {
            angle = (int) (18 * (downloadSpeed - 80) / 40) + 180;
        }else if (downloadSpeed <= 400) {
            angle = (int) (18 * (downloadSpeed - 160) / 120) + 216;
        }else if (downloadSpeed <= 800) {
            angle = (int) (18 * (downloadSpeed - 400) / 200) + 252;
        }else {
            angle = 288;
        }
        return angle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * Needs getView(), so it only works after onCreateView; the fields stay null until it runs.
     */
    void findViews(){
        pingText = getView().findViewById(R.id.pingTextView);
        downloadText = getView().findViewById(R.id.downloadTextView);
        uploadText = getView().findViewById(R.id.uploadTextView);
        startButton = getView().findViewById(R.id.start_button);
        barImage = getView().findViewById(R.id.bar_iv);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        findViews();
        startButton.setOnClickListener(new StartButtonListener(this));
    }
}

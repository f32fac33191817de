/*
 * Hosts the app's two tabs: a ViewPager whose adapter gives HistoryFragment at page 0 and
 * HomeFragment at page 1, tied to a JPTabBar. The banner ad view is destroyed and hidden in
 * onCreate, and its pause, resume and destroy follow the activity's lifecycle. Selecting a tab
 * calls showAd on about half of the selections, as the fragments also do on some actions.
 */
package com.example.wm.zhangzhanhe.speedtest;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.network.android.R;

import java.util.Random;

public class MainActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private JPTabBar tabBar;
    private AdView adView;

    private void initViews(){
        viewPager = findViewById(R.id.vp);
        tabBar = findViewById(R.id.tabbar);
        HomeViewHelper.init(findViewById(R.id.home_view));
    }

    public void showAd(){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // initViews needs the content view set above, since its lookups search the activity_main
        // layout.
        initViews();

        adView = findViewById(R.id.ad_view);
        adView.destroy();
        adView.setVisibility(View.INVISIBLE);
        tabBar.setTitles(R.string.history_title, R.string.tab2)
                .setNormalIcons(R.mipmap.tabicon_normal_history, R.mipmap.tabicon_normal_test)
                .setSelectedIcons(R.mipmap.tabicon_history, R.mipmap.tabicon_test)
                .generate();
        tabBar.setBackgroundResource(R.color.nav_bgColor);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit of 3 exceeds the two pages, so both fragments stay created while the other tab
        // shows, and HistoryFragment keeps its receiver registered during a test.
        viewPager.setOffscreenPageLimit(3);
        tabBar.setContainer(viewPager);
        tabBar.setTabListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int index) {
                if(new Random().nextInt(2) == 1){
                    showAd();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    //首页tab
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so a
         * new instance per call is expected.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment result;
            switch (position) {

                case 0:
                    result = new HistoryFragment();
                    break;
                case 1:
                    result = new HomeFragment();
                    break;
                case 2:
                    result = new SettingFragment();
                    break;
                default:
                    result = null;
                    break;
            }
            return result;
        }

        @Override
        public int getCount() {
            // Two pages, matching the two titles and icon pairs given to the tab bar.
            return 2;
        }
    }

}

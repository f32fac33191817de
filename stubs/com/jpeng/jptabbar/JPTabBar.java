// Stand-in for the tab bar library's JPTabBar: a working tab bar, one tab per title, each showing its normal
// icon, or its selected icon while selected, tied both ways to a ViewPager.
package com.jpeng.jptabbar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class JPTabBar extends LinearLayout {
    private int[] titles;
    private int[] normalIcons;
    private int[] selectedIcons;
    private ViewPager container;
    private OnTabSelectListener listener;

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The tabs' titles, as string ids. */
    public JPTabBar setTitles(int... titles) {
        this.titles = titles;
        return this;
    }

    /** The tabs' icons while not selected. */
    public JPTabBar setNormalIcons(int... icons) {
        normalIcons = icons;
        return this;
    }

    /** The tabs' icons while selected. */
    public JPTabBar setSelectedIcons(int... icons) {
        selectedIcons = icons;
        return this;
    }

    /** Builds one tab per title; the first is selected. */
    public void generate() {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            // Each tab is a plain TextView with its icon drawn above the title; the real bar
            // builds its own tab items with animations and badges.
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    if (container != null) {
                        container.setCurrentItem(index, false);
                    }
                    if (listener != null) {
                        listener.onTabSelect(index);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(0);
    }

    /** Ties the tabs to the pages: a tap shows its page, a page shown selects its tab. */
    public void setContainer(ViewPager container) {
        this.container = container;
        container.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(container.getCurrentItem());
    }

    public void setTabListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == index);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, i == index ? selectedIcons[i] : normalIcons[i], 0, 0);
        }
    }
}

// Stand-in for the tab bar library's tab listener.
package com.jpeng.jptabbar;

public interface OnTabSelectListener {
    /** A tab was tapped. */
    void onTabSelect(int index);
}

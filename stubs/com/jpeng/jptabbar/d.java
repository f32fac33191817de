// Stand-in for the tab bar library's tab listener under the obfuscated name the app uses.
package com.jpeng.jptabbar;

public interface d {
    /** A tab was tapped. */
    void a(int index);
}

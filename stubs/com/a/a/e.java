// Stand-in for the dialog library's item listener under the obfuscated name the app uses.
package com.a.a;

public interface e {
    /** A dialog's item was tapped: position 0 is the first item; Cancel gives -1. */
    void a(Object dialog, int position);
}

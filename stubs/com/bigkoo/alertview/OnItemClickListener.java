// Stand-in for the dialog library's item listener.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    /** A dialog's item was tapped: position 0 is the first item; Cancel gives -1. */
    void onItemClick(Object dialog, int position);
}

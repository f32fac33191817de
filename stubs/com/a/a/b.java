// Stand-in for the dialog library's alert dialog under the obfuscated names the app uses (builder b.a_2, style
// b.c); it hands on to android.app.AlertDialog: the first item is the positive button, the first other item the
// neutral one, and Cancel the negative one.
package com.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b {
    public enum c { Alert }

    private final AlertDialog dialog;

    b(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /** Shows the dialog. */
    public void e() {
        dialog.show();
    }

    public static class a_2 {
        private Context context;
        private String title;
        private String message;
        private String cancel;
        private String[] items;
        private String[] otherItems;
        private e listener;

        public a_2 a(Context context) {
            this.context = context;
            return this;
        }

        /** The style: Alert, the only one, is what AlertDialog shows. */
        public a_2 a(c style) {
            return this;
        }

        public a_2 a(String title) {
            this.title = title;
            return this;
        }

        public a_2 b(String message) {
            this.message = message;
            return this;
        }

        public a_2 c(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public a_2 a(String[] items) {
            this.items = items;
            return this;
        }

        public a_2 b(String[] otherItems) {
            this.otherItems = otherItems;
            return this;
        }

        public a_2 a(e listener) {
            this.listener = listener;
            return this;
        }

        /** Builds the dialog. */
        public b a() {
            DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    int position = which == DialogInterface.BUTTON_POSITIVE ? 0
                            : which == DialogInterface.BUTTON_NEUTRAL ? items.length : -1;
                    listener.a(dialog, position);
                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                    .setPositiveButton(items[0], click).setNegativeButton(cancel, click);
            if (otherItems != null && otherItems.length > 0) {
                builder.setNeutralButton(otherItems[0], click);
            }
            return new b(builder.create());
        }
    }
}

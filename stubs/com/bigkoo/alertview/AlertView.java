// Stand-in for the dialog library's AlertView, with its Builder and Style; it hands on to android.app.AlertDialog:
// the first destructive item is the positive button, the first other item the neutral one, and Cancel the negative
// one.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertView {
    public enum Style { Alert }

    private final AlertDialog dialog;

    AlertView(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /** Shows the dialog. */
    public void show() {
        dialog.show();
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String cancel;
        private String[] items;
        private String[] otherItems;
        private OnItemClickListener listener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /** The style: Alert, the only one, is what AlertDialog shows. */
        public Builder setStyle(Style style) {
            // The argument is ignored; the real AlertView also offers an ActionSheet style, which
            // this one can't show.
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelText(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setDestructive(String... items) {
            this.items = items;
            return this;
        }

        public Builder setOthers(String[] otherItems) {
            this.otherItems = otherItems;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /** Builds the dialog. */
        public AlertView build() {
            DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    int position = which == DialogInterface.BUTTON_POSITIVE ? 0
                            : which == DialogInterface.BUTTON_NEUTRAL ? items.length : -1;
                    listener.onItemClick(dialog, position);
                }
            };
            // Only items[0] and otherItems[0] become buttons, where the real AlertView lists every
            // item.
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                    .setPositiveButton(items[0], click).setNegativeButton(cancel, click);
            if (otherItems != null && otherItems.length > 0) {
                builder.setNeutralButton(otherItems[0], click);
            }
            return new AlertView(builder.create());
        }
    }
}

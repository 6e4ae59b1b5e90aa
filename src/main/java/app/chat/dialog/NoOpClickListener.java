/*
 * Supplies a dialog click listener that ignores every click and its arguments.
 */
package app.chat.dialog;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // No-op
    }
}

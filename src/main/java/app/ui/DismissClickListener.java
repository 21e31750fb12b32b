/*
 * Dialog click listener that dismisses the dialog whichever button index was pressed.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        dialog.dismiss();
    }
}

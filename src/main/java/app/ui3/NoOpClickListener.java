/*
 * Supplies one shared dialog click listener whose onClick ignores the click, reusable instead of
 * new instances.
 */
package app.ui3;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}

package permissionflow;

import android.content.DialogInterface;

import app.main.PermissionsDialog;

/**
 * Kind 1: once the permissions dialog is dismissed, its holder lets go of the builder.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Must be non-null, since onDismiss writes to it.
     */
    public final PermissionsDialog holder;
    public final int kind;

    public DialogDismissListener(PermissionsDialog holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, however the dialog was closed.
        this.holder.builder = null;
    }
}

/*
 * Handles a dialog button click by opening the system share chooser with the stored text as a
 * plain-text message, started from the owning DialogHelper's context through ActivityLauncher's
 * static startActivity.
 */
package app.ui3;

import android.content.DialogInterface;
import android.content.Intent;

import services.ServiceRegistry;

public final class ShareClickListener implements DialogInterface.OnClickListener {
    public final DialogHelper owner;
    public final String text;


    public ShareClickListener(DialogHelper owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogHelper owner = this.owner;
        String str = this.text;
        ServiceRegistry registry = ServiceRegistry.instance;
        ActivityLauncher launcher = registry.activityLauncher;
        // ACTION_SEND with text/plain and EXTRA_TEXT is the standard share shape; createChooser
        // makes Android show an app picker titled "Share via" each time instead of a remembered
        // default.
        Intent shareIntent = new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", str);

        ActivityLauncher.startActivity(owner.context, Intent.createChooser(shareIntent, "Share via"));
    }
}

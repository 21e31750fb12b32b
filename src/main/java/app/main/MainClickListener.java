/*
 * Handles view clicks for MainActivity by kind: 0 runs the permissions entry point, and any other
 * value opens a privacy policy web page through an ACTION_VIEW intent. The permissions path reads
 * the activity's permissionRequest. If all permissions are held, it calls the callback in primary
 * with TRUE. Otherwise it builds and shows a permissions AlertDialog whose Continue button is a
 * DialogClickListener of kind 0; that listener repeats the check and launches the request. The
 * builder is stored on the activity's PermissionsDialog, and a DialogDismissListener with code 1
 * is attached after showing.
 */
package app.main;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.MainActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

import app.ui.binding.ScreenBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import permissionflow.DialogDismissListener;

public final class MainClickListener implements View.OnClickListener {
    // 0 starts the permissions flow, any other value opens the privacy policy page
    public final int kind;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    private final void onPermissionsClick(MainActivity mainActivity, View view) {
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        ScreenBinding permissionRequest = mainActivity.permissionRequest;
        // granted stays false when permissionRequest is null, so a missing request falls through
        // to the dialog path instead of returning.
        boolean granted = false;
        if (permissionRequest != null && permissionRequest.hasAllPermissions()) {
            granted = true;
        }
        if (granted) {
            ScreenBinding permissionRequest2 = mainActivity.permissionRequest;
            // A null request or a null callback ends the click silently, with no dialog shown.
            if (permissionRequest2 != null) {
                Function1 function1 = (Function1) permissionRequest2.primary;
                if (function1 != null) {
                    function1.invoke(Boolean.TRUE);
                    return;
                }
                return;
            }
            return;
        }
        // If permissionsDialog is also null, the click does nothing at all.
        PermissionsDialog permissionsDialog = mainActivity.permissionsDialog;
        if (permissionsDialog != null) {
            DialogClickListener dialogClickListener = new DialogClickListener(mainActivity, 0);
            // Each click replaces any earlier builder, so every click creates a fresh dialog.
            permissionsDialog.builder = new AlertDialog.Builder(mainActivity);
            ((AlertDialog.Builder) permissionsDialog.builder).setTitle(mainActivity.getString(R.string.permissions));
            AlertDialog.Builder dialogBuilder = (AlertDialog.Builder) permissionsDialog.builder;
            if (dialogBuilder != null) {
                dialogBuilder.setView(R.layout.permissions_list_view);
            }
            if (dialogBuilder != null) {
                dialogBuilder.setPositiveButton(mainActivity.getString(R.string.continue_btn), dialogClickListener);
            }
            AlertDialog.Builder alertBuilder = (AlertDialog.Builder) permissionsDialog.builder;
            Dialog dialog = alertBuilder != null ? alertBuilder.create() : null;
            if (dialog != null) {
                dialog.show();
            }
            if (dialog != null) {
                // Although attached after show(), the listener still fires on any later dismissal,
                // including the one made by the Continue handler.
                dialog.setOnDismissListener(new DialogDismissListener(permissionsDialog, 1));
            }
        }
    }

    private final void onPrivacyPolicyClick(MainActivity mainActivity, View view) {
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intent intent = new Intent("android.intent.action.VIEW");
        // Opens in whichever app handles the https VIEW intent; startActivity throws
        // ActivityNotFoundException if no app does.
        intent.setData(Uri.parse("https://developer.example/privacy"));
        mainActivity.startActivity(intent);
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                onPermissionsClick(this.activity, view);
                return;
            default:
                onPrivacyPolicyClick(this.activity, view);
                return;
        }
    }
}

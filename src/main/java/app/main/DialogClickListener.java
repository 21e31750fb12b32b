/*
 * Routes an alert dialog button press to one of two handlers, chosen by an integer kind. Kind 0
 * treats the target as a MainActivity: if every permission is already held it reports success to
 * the activity's callback, otherwise it launches the permission request. Any other kind treats the
 * target as a CountryBinding: it records the rate flag in preferences and opens a store page. The
 * target's runtime type must match the kind, or the cast in onClick throws ClassCastException.
 */
package app.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.MainActivity;

import app.ui.binding.ScreenBinding;
import crashlytics.net.CountryBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.phonenumber.PreferenceStore;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // 0 continues the permissions flow, any other value handles the rate dialog
    public final int kind;
    /**
     * Holds a MainActivity when kind is 0 and a CountryBinding for any other kind; it is stored
     * untyped and cast only when a button is pressed.
     */
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Stores "rate" as "true" before leaving the app, so the flag is set even if the store launch
     * then fails. startActivity throws ActivityNotFoundException when no app handles the market
     * scheme, and in that case the dialog is not dismissed.
     */
    public static final void onRateClick(CountryBinding countryBinding, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(countryBinding, "this$0");
        ((PreferenceStore) countryBinding.getSecondary()).putValue("rate", "true");
        Activity activity = (Activity) countryBinding.getPrimary();
        Intrinsics.checkNotNullParameter(activity, "<this>");
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.callerapp")));
        dialogInterface.dismiss();
    }

    public static final void onPermissionsContinue(MainActivity mainActivity, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Dismissing first closes the dialog even when permissionRequest is null and nothing else
        // happens.
        dialogInterface.dismiss();
        ScreenBinding permissionRequest = mainActivity.permissionRequest;
        if (permissionRequest != null) {
            // When all permissions are already held, the callback in primary is called with TRUE
            // and the system prompt is skipped; otherwise the launcher asks for the permission
            // names in extra. checkNotNull throws if primary is null.
            if (permissionRequest.hasAllPermissions()) {
                Function1 function1 = (Function1) permissionRequest.primary;
                Intrinsics.checkNotNull(function1);
                function1.invoke(Boolean.TRUE);
            } else {
                ((ActivityResultLauncher) permissionRequest.launcher).launch((String[]) permissionRequest.extra);
            }
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The default branch covers every nonzero kind, not only 1.
        switch (this.kind) {
            case 0:
                onPermissionsContinue((MainActivity) this.target, dialogInterface, which);
                return;
            default:
                onRateClick((CountryBinding) this.target, dialogInterface, which);
                return;
        }
    }
}

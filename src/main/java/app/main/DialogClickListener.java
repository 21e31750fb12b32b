package app.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.MainActivity;

import checks.NullChecks;
import functions.Function1;
import permissions.PermissionRequest;
import rating.CountryBinding;
import app.phonenumber.PreferenceStore;

/**
 * One listener class for two dialogs; target is a MainActivity for kind 0 and a CountryBinding
 * otherwise.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    // 0 continues the permissions flow, any other value handles the rate dialog
    public final int kind;
    public final Object target;

    public DialogClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public static final void onRateClick(CountryBinding countryBinding, DialogInterface dialogInterface, int which) {
        NullChecks.checkNotNullParameter("this$0", countryBinding);
        ((PreferenceStore) countryBinding.prefs).putValue("rate", "true");
        Activity activity = (Activity) countryBinding.activity;
        NullChecks.checkNotNullParameter("<this>", activity);
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.callerapp")));
        dialogInterface.dismiss();
    }

    public static final void onPermissionsContinue(MainActivity mainActivity, DialogInterface dialogInterface, int which) {
        NullChecks.checkNotNullParameter("this$0", mainActivity);
        // Dismissed first so the system permission prompt is not shown behind this dialog.
        dialogInterface.dismiss();
        PermissionRequest permissionRequest = mainActivity.permissionRequest;
        if (permissionRequest != null) {
            if (permissionRequest.hasPermissions()) {
                Function1 function1 = (Function1) permissionRequest.callback;
                // If permissions are granted the callback must exist; a null one throws here.
                NullChecks.checkNotNull(function1);
                function1.invoke(Boolean.TRUE);
            } else {
                ((ActivityResultLauncher) permissionRequest.launcher).launch((String[]) permissionRequest.permissions);
            }
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                onPermissionsContinue((MainActivity) this.target, dialogInterface, which);
                return;
            // Any kind other than 0 is treated as the rate dialog, and a target of another type
            // fails the cast.
            default:
                onRateClick((CountryBinding) this.target, dialogInterface, which);
                return;
        }
    }
}

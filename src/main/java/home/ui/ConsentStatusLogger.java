/*
 * Logs the outcome of a consent form step for HomeActivity. It writes the form error's code and
 * message as a warning, then reads the activity's consent information and logs its current status.
 * It throws an uninitialized-property exception if the activity's consentInfo has not been set
 * before this runs.
 */
package home.ui;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.HomeActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.Arrays;

public final class ConsentStatusLogger {
    public final HomeActivity homeActivity;

    public ConsentStatusLogger(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public final void logConsentStatus(FormError formError) {
        HomeActivity homeActivity = this.homeActivity;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        // With a null formError both arguments are null, so the warning reads "null: null".
        // Arrays.copyOf with length 2 passes the same two values on to the format call.
        String format = String.format("%s: %s", Arrays.copyOf(new Object[]{formError != null ? Integer.valueOf(formError.getErrorCode()) : null, formError != null ? formError.getMessage() : null}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        Log.w("TAG", format);
        ConsentInformation consentInfo = homeActivity.consentInfo;
        if (consentInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        int consentStatus = 0;
        // Status 3 means consent was obtained.
        if (consentInfo.getConsentStatus() == 3) {
            Log.e("TAG", "onCreate: OBTAINED");
        }
        ConsentInformation consentInfo2 = homeActivity.consentInfo;
        if (consentInfo2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        // This second message is written for every status value, with the raw number appended,
        // whether or not the status equals 3.
        consentStatus = consentInfo2.getConsentStatus();
        Log.e("TAG", "onCreate: OBTAINED: " + consentStatus);
    }
}

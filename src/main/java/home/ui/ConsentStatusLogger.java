package home.ui;

import android.util.Log;

import checks.Checks;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.HomeActivity;
import consent.FormError;
import userconsent.ConsentInfo;

import java.util.Arrays;

/**
 * Logs the consent form result and the stored consent status.
 */
public final class ConsentStatusLogger {
    public final HomeActivity homeActivity;

    public ConsentStatusLogger(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public final void logConsentStatus(FormError formError) {
        int i = HomeActivity.defaultFlag;
        HomeActivity homeActivity = this.homeActivity;
        Checks.checkNotNullParameter("this$0", homeActivity);
        // A null formError logs "null: null" rather than throwing.
        String format = String.format("%s: %s", Arrays.copyOf(new Object[]{formError != null ? Integer.valueOf(formError.errorCode) : null, formError != null ? formError.message : null}, 2));
        Checks.checkNotNullExpressionValue("format(format, *args)", format);
        Log.w("TAG", format);
        ConsentInfo consentInfo = homeActivity.consentInfo;
        if (consentInfo == null) {
            Checks.throwUninitialized("consentInformation");
            throw null;
        }
        int i2 = 0;
        // Status 3 means consent was obtained.
        if ((!consentInfo.isAvailable() ? 0 : consentInfo.store.preferences.getInt("consent_status", 0)) == 3) {
            Log.e("TAG", "onCreate: OBTAINED");
        }
        ConsentInfo consentInfo2 = homeActivity.consentInfo;
        if (consentInfo2 == null) {
            Checks.throwUninitialized("consentInformation");
            throw null;
        }
        if (consentInfo2.isAvailable()) {
            i2 = consentInfo2.store.preferences.getInt("consent_status", 0);
        }
        // Logged on every call, showing 0 when the info is not available or no status is stored.
        Log.e("TAG", "onCreate: OBTAINED: " + i2);
    }
}

/*
 * Holds four untyped slots whose meaning depends on which constructor filled them. The Context
 * constructor in any mode but 4 stores the class name, two flag names and a CountryBinding. In
 * mode 4 it stores the context, nine permission names, and a launcher registered for a
 * multiple-permission request. hasAllPermissions reads root and extra as that context and array,
 * so it works only on mode-4 instances. The three view constructors just place layout views into
 * the slots, each in its own order.
 */
package app.ui.binding;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ResultCallback;

import com.google.android.material.radiobutton.MaterialRadioButton;

import crashlytics.net.CountryBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenBinding {

    /**
     * Its type varies by constructor: a Context, the class's simple name string, or a container
     * view.
     */
    public final Object root;
    /**
     * The only non-final slot; the mode-4 path never assigns it, so it stays null there.
     */
    public Object primary;
    public final Object extra;
    public final Object launcher;

    public ScreenBinding(Context context, int mode) {
        // Mode 4 prepares the runtime permission request; any other mode stores the flag names.
        if (mode != 4) {
            Intrinsics.checkNotNullParameter(context, "context");

            this.root = ScreenBinding.class.getSimpleName();
            this.primary = "isNeedToShow";
            this.extra = "isSubscribe";
            // CountryBinding receives this instance before launcher is assigned.
            this.launcher = new CountryBinding(this, context);
            return;
        }
        // The other branch returns early, so mode 4 repeats the null check on its own path.
        Intrinsics.checkNotNullParameter(context, "context");
        this.root = context;
        this.extra = new String[]{
            "android.permission.READ_PHONE_STATE",
            "android.permission.READ_CONTACTS",
            "android.permission.WRITE_CONTACTS",
            "android.permission.CALL_PHONE",
            "android.permission.WRITE_CALL_LOG",
            "android.permission.READ_CALL_LOG",
            "android.permission.POST_NOTIFICATIONS",
            "android.permission.ANSWER_PHONE_CALLS",
            "android.permission.MANAGE_OWN_CALLS"
        };
        // Mode 4 needs a context castable to AppCompatActivity, otherwise a ClassCastException is
        // thrown here.
        AppCompatActivity activity = (AppCompatActivity) context;
        ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
        // AndroidX requires registerForActivityResult before the activity reaches STARTED, so
        // mode-4 instances must be built during activity setup. Results go to a ResultCallback
        // built with this instance and 23.
        this.launcher = activity.registerForActivityResult(contract, new ResultCallback(this, 23));
    }

    /**
     * Indexes 0 to 8 follow the array order set in the mode-4 constructor. On any other instance,
     * root is not a Context, so the casts throw ClassCastException.
     */
    public boolean hasAllPermissions() {
        boolean readPhoneState = ContextCompat.checkSelfPermission((Context) root, ((String[]) extra)[0]) == PackageManager.PERMISSION_GRANTED;
        boolean readContacts = ContextCompat.checkSelfPermission((Context) root, ((String[]) extra)[1]) == PackageManager.PERMISSION_GRANTED;
        boolean writeContacts = ContextCompat.checkSelfPermission((Context) root, ((String[]) extra)[2]) == PackageManager.PERMISSION_GRANTED;
        boolean callPhone = ContextCompat.checkSelfPermission((Context) root, ((String[]) extra)[3]) == PackageManager.PERMISSION_GRANTED;
        boolean writeCallLog = ContextCompat.checkSelfPermission((Context) root, ((String[]) extra)[4]) == PackageManager.PERMISSION_GRANTED;
        boolean readCallLog = ContextCompat.checkSelfPermission((Context) root, ((String[]) extra)[5]) == PackageManager.PERMISSION_GRANTED;
        boolean postNotifications = ContextCompat.checkSelfPermission((Context) root, ((String[]) extra)[6]) == PackageManager.PERMISSION_GRANTED;
        boolean answerPhoneCalls = ContextCompat.checkSelfPermission((Context) root, ((String[]) extra)[7]) == PackageManager.PERMISSION_GRANTED;
        boolean manageOwnCalls = ContextCompat.checkSelfPermission((Context) root, ((String[]) extra)[8]) == PackageManager.PERMISSION_GRANTED;

        // All nine checks run first; a single denied permission makes the result false.
        return readPhoneState && readContacts && writeContacts && callPhone && writeCallLog && readCallLog && postNotifications && answerPhoneCalls && manageOwnCalls;
    }

    /**
     * Settings choice layout: root is the container, primary and extra are the two radio buttons,
     * and launcher is the done text view.
     */
    public ScreenBinding(
        LinearLayout linearLayout,
        MaterialRadioButton rbWifiOnly,
        MaterialRadioButton rbAlways,
        TextView bDone) {

        this.root = linearLayout;
        this.primary = rbWifiOnly;
        this.extra = rbAlways;
        this.launcher = bDone;
    }

    public ScreenBinding(
        RelativeLayout relativeLayout,
        LinearLayout linearLayout,
        TextView tvSettingTitle,
        RecyclerView rvSettingList) {

        // Here primary takes the RelativeLayout and root the LinearLayout, the reverse of the
        // parameter order.
        this.primary = relativeLayout;
        this.root = linearLayout;
        this.launcher = tvSettingTitle;
        this.extra = rvSettingList;
    }

    public ScreenBinding(
        ConstraintLayout constraintLayout,
        TextView tvCountry,
        TextView tvDailingCode,
        ImageView imgFlag) {

        // Country row: launcher gets the country name view, primary the dialing code, and extra
        // the flag image.
        this.root = constraintLayout;
        this.launcher = tvCountry;
        this.primary = tvDailingCode;
        this.extra = imgFlag;
    }

}

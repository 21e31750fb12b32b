// Library branches split out of the merged app/ui/actions/ActionClickListener.java (the maker's
// ad-helper library, Material's date picker and text-field end icons). Nothing in the app reaches them
// and they cannot compile without those libraries' internals: kept out of the build.
package app.ui.actions;

import app.ui.PrivacyDialogFragment;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.example.app.ads.helper.activity.FullScreenNativeAdDialogActivity;
import com.google.android.material.datepicker.l_2;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.UserCountryActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.blocking.BlockListActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.ui.history.CallHistoryActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.ui.messaging.ChatActivity;
import java.util.ArrayList;
import java.util.Collection;
import textfield.ClearTextIcon;
import textfield.ClickableEndIcon;
import textfield.PasswordToggleIcon;
import adqueue.PendingAd;
import collections.CollectionHelper;
import ads.AdCache;
import ads.AdGlobals;
import ads.AdSize;
import checks.NullChecks;

/**
 * Holds no state, so every branch works only on the object passed in.
 */
final class ActionClickListenerLibraryBranches {
    /**
     * Casts target to the type its branch expects, so a target of another type throws
     * ClassCastException. An actionType outside 0 to 4 does nothing.
     */
    void onClick(int actionType, Object target) {
        switch (actionType) {
            // Removes every queued full screen ad, keeps the others in their order, marks that no
            // ad is showing and closes the ad activity.
            case 0:
                FullScreenNativeAdDialogActivity adActivity = (FullScreenNativeAdDialogActivity) target;
                int unsetFlag = FullScreenNativeAdDialogActivity.UNSET_FLAG;
                NullChecks.checkNotNull("this$0", adActivity);
                ArrayList pendingAds = AdCache.pendingAds;
                // For example, a queue of banner, full screen and native leaves banner and native
                // here.
                ArrayList remainingAds = new ArrayList<>();
                // keep every queued ad that is not a full screen one
                for (Object ad : pendingAds) {
                    if (((PendingAd) ad).size != AdSize.FullScreen) {
                        remainingAds.add(ad);
                    }
                }
                // AdCache.pendingAds is refilled in place rather than replaced, so anything
                // holding that list sees the filtered contents.
                pendingAds.removeAll((Collection) CollectionHelper.snapshot(pendingAds));
                pendingAds.addAll(remainingAds);
                AdGlobals.adShowing = false;
                // The only effect of this call is to throw NullPointerException when
                // AdGlobals.listener is null, which happens before the activity is finished.
                AdGlobals.listener.getClass();
                adActivity.finishAfterTransition();
                return;
            case 1:
                l_2 pickerTarget = (l_2) target;
                int pickerFlag = l_2.e1;
                pickerTarget.b0();
                throw null;
            // Empties the field and then refreshes the icon. A null field skips both, including
            // the refresh.
            case 2:
                ClearTextIcon clearIcon = (ClearTextIcon) target;
                EditText editText = clearIcon.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearIcon.refreshIcon();
                    return;
                }
                return;
            case 3:
                ((ClickableEndIcon) target).handleClick();
                return;
            // Switches the field between hidden and visible text. If the password transformation
            // is set it is removed, otherwise it is applied.
            case 4:
                PasswordToggleIcon toggleIcon = (PasswordToggleIcon) target;
                TextView textView = toggleIcon.textView;
                if (textView != null) {
                    // The selection end is saved before the transformation is swapped and put back
                    // afterwards, so the cursor keeps its place. getSelectionEnd returns -1 when
                    // there is no selection, and the check below skips restoring that.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = toggleIcon.textView;
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggleIcon.textView.setTransformationMethod(null);
                    } else {
                        toggleIcon.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggleIcon.textView.setSelection(selectionEnd);
                    }
                    toggleIcon.refreshIcon();
                    return;
                }
                return;
        }
    }
}

/*
 * Click listener for the contact screen's buttons, where action chooses what a click does. The
 * choices are: go back, call the contact's number, open chat with number, name and lookup key,
 * open call history for the number, toggle the block state in a coroutine, or show a report or
 * suggest-name dialog. Every branch reads the activity's contactProfile at click time, so it uses
 * whatever profile is loaded then. With no profile, the call and screen actions pass null values,
 * while the two dialog actions throw NullPointerException.
 */
package contactlook.ui;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.contact_look.ContactLookActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.ui.history.CallHistoryActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.ui.messaging.ChatActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactProfile;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ui.ReportUserFragment;
import app.ui.SuggestNameDialog;

public final class ContactActionClickListener implements View.OnClickListener {
    public final int action;
    public final ContactLookActivity activity;

    public ContactActionClickListener(ContactLookActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Going through the dispatcher lets any registered back callbacks intercept the
                // press before the activity finishes.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1: {
                ContactProfile profile = activity.contactProfile;
                String number = null;
                if (profile != null) {
                    number = profile.getPhone();
                }
                // Receives null when no profile is loaded.
                activity.placeCall(number);
                return;
            }
            case 2: {
                // The three extras are written even when their values are null.
                Intent intent = new Intent(activity, ChatActivity.class);
                ContactProfile profile1 = activity.contactProfile;
                String value = null;
                if (profile1 != null) {
                    value = profile1.getPhone();
                }
                intent.putExtra("phone_number", value);
                ContactProfile profile2 = activity.contactProfile;
                value = null;
                if (profile2 != null) {
                    value = profile2.getName();
                }
                intent.putExtra("contact_name", value);
                ContactProfile profile3 = activity.contactProfile;
                value = null;
                if (profile3 != null) {
                    value = profile3.getLookupKey();
                }
                // The lookup key is passed under the "contactId" key.
                intent.putExtra("contactId", value);
                activity.startActivity(intent);
                return;
            }
            case 3: {
                // Only the phone number is passed, so call history is scoped to that number.
                Intent intent = new Intent(activity, CallHistoryActivity.class);
                ContactProfile profile = activity.contactProfile;
                String number = null;
                if (profile != null) {
                    number = profile.getPhone();
                }
                intent.putExtra("phone_number", number);
                activity.startActivity(intent);
                return;
            }
            // Same behavior as action 1, so two buttons can share the call action.
            case 4: {
                ContactProfile profile = activity.contactProfile;
                String number = null;
                if (profile != null) {
                    number = profile.getPhone();
                }
                activity.placeCall(number);
                return;
            }
            // Same chat launch as action 2.
            case 5: {
                Intent intent = new Intent(activity, ChatActivity.class);
                ContactProfile profile1 = activity.contactProfile;
                String value = null;
                if (profile1 != null) {
                    value = profile1.getPhone();
                }
                intent.putExtra("phone_number", value);
                ContactProfile profile2 = activity.contactProfile;
                value = null;
                if (profile2 != null) {
                    value = profile2.getName();
                }
                intent.putExtra("contact_name", value);
                ContactProfile profile3 = activity.contactProfile;
                value = null;
                if (profile3 != null) {
                    value = profile3.getLookupKey();
                }
                intent.putExtra("contactId", value);
                activity.startActivity(intent);
                return;
            }
            case 6:
                // The launch runs on the activity's lifecycle scope, so the block-toggle job is
                // cancelled when the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new BlockToggleJob(activity).toggle(continuation));
                return;
            case 7: {
                ReportUserFragment fragment = new ReportUserFragment();
                ContactProfile contactProfile = activity.contactProfile;
                String number = null;
                if (contactProfile != null) {
                    number = contactProfile.getPhone();
                }
                // Throws NullPointerException before the dialog is created on screen if there is
                // no profile or phone.
                Intrinsics.checkNotNull(number);
                fragment.phone = number;
                // The tag identifies this dialog in the fragment manager.
                fragment.show(activity.getSupportFragmentManager(), "ReportUser");
                return;
            }
            // Covers action 8 and every other value not listed above.
            default: {
                SuggestNameDialog dialog = new SuggestNameDialog();
                ContactProfile contactProfile = activity.contactProfile;
                String number = null;
                if (contactProfile != null) {
                    number = contactProfile.getPhone();
                }
                // As with reporting, a missing profile or phone throws here before anything is
                // shown.
                Intrinsics.checkNotNull(number);
                dialog.phone = number;
                dialog.show(activity.getSupportFragmentManager(), "SuggestName");
                return;
            }
        }
    }
}

/*
 * Handles a tap on one call log row in one of two ways, chosen by kind: it places a phone call to
 * the row's number through TelecomManager, or it opens ContactLookActivity with the row's contact
 * data serialized to JSON. Both paths read the row from callLog and reach the hosting
 * CallLogsFragment through adapter.fragment, which supplies the activity or context each action
 * needs.
 */
package app.calllog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.contact_look.ContactLookActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactProfile;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import android.telecom.TelecomManager;

public final class CallLogClickListener implements View.OnClickListener {
    /**
     * Selects the action: 0 places a call, and any other value opens the contact screen.
     */
    public final int kind;
    public final CallLogAdapter adapter;
    /**
     * Held as Object but cast to CallLogItem in both branches, so a tap throws ClassCastException
     * if any other type was passed in.
     */
    public final Object callLog;

    public CallLogClickListener(CallLogAdapter callLogAdapter, Object callLog, int kind) {
        this.kind = kind;
        this.adapter = callLogAdapter;
        this.callLog = callLog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object callLog = this.callLog;
        CallLogAdapter adapter = this.adapter;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(callLog, "$callLog");
                CallLogItem callLogItem = (CallLogItem) callLog;
                CallLogsFragment fragment = adapter.fragment;
                fragment.getClass();

                String phoneNumber = callLogItem.contactNumber;
                Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");

                Bundle bundle = new Bundle();
                // The extras pick the device's default outgoing phone account for tel: numbers,
                // and set both start-call flags to false.
                bundle.putParcelable("android.telecom.extra.PHONE_ACCOUNT_HANDLE", ContextCompat.getSystemService(fragment.requireActivity(), TelecomManager.class).getDefaultOutgoingPhoneAccount("tel"));
                bundle.putBoolean("android.telecom.extra.START_CALL_WITH_VIDEO_STATE", false);
                bundle.putBoolean("android.telecom.extra.START_CALL_WITH_SPEAKERPHONE", false);

                // The URI is the raw number with tel: in front, e.g. 123 becomes tel:123.
                ContextCompat.getSystemService(fragment.requireActivity(), TelecomManager.class).placeCall(Uri.parse("tel:".concat(phoneNumber)), bundle);

                return;

            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(callLog, "$callLog");
                CallLogItem callLogItem2 = (CallLogItem) callLog;
                CallLogsFragment fragment2 = adapter.fragment;
                fragment2.getClass();
                // Only the row's id, name and number come from the call, and contactId here is the
                // call log entry's _id as read by CallLogsFragment. The other arguments are fixed
                // zero, false or null values.
                ContactProfile profileObj = new ContactProfile(0, callLogItem2.contactId, callLogItem2.contactName, callLogItem2.contactNumber, false, false, 0.0, 0.0, 0, null, false, false);
                // ContactLookActivity receives the profile as a JSON string under the data extra.
                fragment2.startActivity(new Intent(fragment2.requireContext(), ContactLookActivity.class).putExtra("data", new Gson().toJson(profileObj)));
        }
    }
}

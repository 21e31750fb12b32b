/*
 * Shows the call-log entries for one phone number, which comes from the intent extra
 * "phone_number". onCreate builds the binding, sets the title, attaches a CallHistoryAdapter with
 * a vertical layout manager and then loads the history, but only if READ_CALL_LOG is already
 * granted. Otherwise it requests the permission with request code 1, and
 * onRequestPermissionsResult does the load once it is granted. loadCallHistory queries the system
 * call log for exact matches on the number, newest first. It turns each row into a CallEntry
 * holding the number, the text from formatCallTime and a CallType.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.ui.history;

import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.app.ActivityCompat;

import callactions.CallClickListener;

import callhistory.CallEntry;
import callhistory.CallHistoryAdapter;
import callhistory.CallType;

import app.ui.actions.ActionClickListener;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import layouts.ScreenBinding;

import kotlin.io.CloseableKt;

import androidx.viewbinding.ViewBindings;

public final class CallHistoryActivity extends AppCompatActivity {
    /**
     * Both fields are set in onCreate. onRequestPermissionsResult uses adapter with no null check,
     * so it relies on onCreate having run first.
     */
    public CallHistoryAdapter adapter;
    public ScreenBinding binding;

    /**
     * duration is in seconds and date is in epoch milliseconds. Durations under 60 show as
     * seconds, under 3600 as whole minutes and otherwise as whole hours, with integer division
     * truncating. For example, 125 gives "2 min", 3599 gives "59 min", 3700 gives "1 hour" and
     * 7200 gives "2 hour", as the unit word never changes.
     */
    public static String formatCallTime(int duration, long date) {
        // A new formatter is made on each call, in the device's default locale. "hh" is a 12-hour
        // clock, so the "a" AM/PM marker is what tells morning from evening.
        String formattedDate = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.getDefault()).format(new Date(date));
        String formattedDuration;
        if (duration < 60) {
            formattedDuration = duration + " sec";
        } else if (duration < 3600) {
            formattedDuration = (duration / 60) + " min";
        } else {
            formattedDuration = (duration / 3600) + " hour";
        }
        return formattedDate + " - " + formattedDuration;
    }

    /**
     * Returns a raw list of CallEntry. It is empty when the number is null, when the query returns
     * no cursor or when no row matches. Matching is exact string equality on the stored number, so
     * a number stored in another format, for example with a country code, is not found. Both
     * callers check READ_CALL_LOG first, because the call-log provider refuses queries without it.
     */
    public final ArrayList loadCallHistory(String phoneNumber) {
        ArrayList callHistoryList = new ArrayList();

        // A null projection returns all columns; the number is bound as a selection argument
        // rather than joined into the SQL. With no number there is nothing to ask for.
        if (phoneNumber == null) {
            return callHistoryList;
        }
        Cursor cursor = getContentResolver().query(
                CallLog.Calls.CONTENT_URI,
                null,
                "number = ?",
                new String[]{phoneNumber},
                "date DESC"
        );

        if (cursor != null) {
            try {
                // Column indexes are looked up once, before the loop, and reused for every row.
                int numberColumn = cursor.getColumnIndex(CallLog.Calls.NUMBER);
                int dateColumn = cursor.getColumnIndex(CallLog.Calls.DATE);
                int durationColumn = cursor.getColumnIndex(CallLog.Calls.DURATION);
                int typeColumn = cursor.getColumnIndex(CallLog.Calls.TYPE);

                while (cursor.moveToNext()) {
                    String number = cursor.getString(numberColumn);
                    long dateInMillis = cursor.getLong(dateColumn);
                    // The integer type is compared as a string. 1, 2 and 3 are the CallLog.Calls
                    // incoming, outgoing and missed type values. Any other code, such as
                    // voicemail, rejected or blocked, becomes UNKNOWN.
                    String typeCode = String.valueOf(cursor.getInt(typeColumn));
                    int callDuration = cursor.getInt(durationColumn);

                    CallType callType;
                    switch (typeCode) {
                        case "1":
                            callType = CallType.INCOMING;
                            break;
                        case "2":
                            callType = CallType.OUTGOING;
                            break;
                        case "3":
                            callType = CallType.MISSED;
                            break;
                        default:
                            callType = CallType.UNKNOWN;
                    }

                    String formattedCallTime = formatCallTime(callDuration, dateInMillis);

                    // The number is shown as it is stored.
                    callHistoryList.add(new CallEntry(number, formattedCallTime, callType));
                }
            } catch (Throwable th) {
                // On any error the cursor is closed with that error passed in, and the error is
                // rethrown to the caller.
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(cursor, th);
                }
            }
            // On the normal path the cursor is closed once the loop has read every row, with no
            // error to attach.
            CloseableKt.closeFinally(cursor, null);
        }

        return callHistoryList;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_call_history, null, false);
        // viewId is set before each lookup, so the exception at the end names the first view not
        // found.
        int viewId = R.id.backButton;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.backButton);
        if (backButton != null) {
            viewId = R.id.deleteButton;
            AppCompatImageView deleteButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.deleteButton);
            if (deleteButton != null) {
                viewId = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    viewId = R.id.titleTextView;
                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, R.id.titleTextView);
                    if (titleTextView != null) {
                        // the last argument selects the call-history layout variant of the shared binding
                        binding = new ScreenBinding((ConstraintLayout) view, backButton, deleteButton, recyclerView, titleTextView, 13);
                        setContentView(binding.getRoot());
                        // The extra may be absent. In that case the title reads "Call History for
                        // null", since Java string concatenation writes null as "null", and
                        // loadCallHistory returns an empty list.
                        String phoneNumber = getIntent().getStringExtra("phone_number");
                        ScreenBinding callHistoryBinding = binding;
                        ScreenBinding deleteBinding = null;
                        if (callHistoryBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            callHistoryBinding = null;
                        }
                        ((TextView) callHistoryBinding.fourthView).setText("Call History for " + phoneNumber);
                        adapter = new CallHistoryAdapter();
                        ScreenBinding callHistoryBinding2 = binding;
                        if (callHistoryBinding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            callHistoryBinding2 = null;
                        }
                        // thirdView is the RecyclerView. The adapter is attached here and the
                        // layout manager is set on the same view below.
                        RecyclerView recyclerView2 = (RecyclerView) callHistoryBinding2.thirdView;
                        recyclerView2.setAdapter(adapter);
                        ScreenBinding callHistoryBinding3 = binding;
                        if (callHistoryBinding3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            callHistoryBinding3 = null;
                        }
                        RecyclerView recyclerView3 = (RecyclerView) callHistoryBinding3.thirdView;
                        // A vertical list.
                        recyclerView3.setLayoutManager(new LinearLayoutManager(this));

                        // The history loads now if the permission is already granted. Otherwise a
                        // request is made with request code 1, and onRequestPermissionsResult fills
                        // the list once it is granted.
                        if (ActivityCompat.checkSelfPermission(this, "android.permission.READ_CALL_LOG") == PackageManager.PERMISSION_GRANTED) {
                            ArrayList history = loadCallHistory(phoneNumber);
                            CallHistoryAdapter historyAdapter = adapter;
                            if (historyAdapter == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                historyAdapter = null;
                            }
                            // The adapter's own list is cleared and refilled in place, not
                            // replaced, before the adapter is notified.
                            ArrayList items = historyAdapter.items;
                            items.clear();
                            items.addAll(history);
                            // tell the list that its data changed
                            historyAdapter.notifyDataSetChanged();
                        } else {
                            // Request code 1 must match the code that onRequestPermissionsResult
                            // checks, or the list never loads after the grant.
                            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_CALL_LOG"}, 1);
                        }

                        ScreenBinding callHistoryBinding4 = binding;
                        if (callHistoryBinding4 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            callHistoryBinding4 = null;
                        }
                        ((AppCompatImageView) callHistoryBinding4.firstView).setOnClickListener(new ActionClickListener(this, 7));
                        ScreenBinding callHistoryBinding5 = binding;
                        if (callHistoryBinding5 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            deleteBinding = callHistoryBinding5;
                        }
                        ((AppCompatImageView) deleteBinding.secondView).setOnClickListener(new CallClickListener(this, 1, phoneNumber));
                        return;
                    }
                }
            }
        }
        // Reached only when a required view is missing from the layout. The message names the
        // resource in viewId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Loads the history only for request code 1 with the first result granted. A denial leaves the
     * list empty, and so does an empty result array, which is what an interrupted request returns.
     * Only index 0 is checked, because a single permission was requested.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            adapter.items.clear();
            // The number is read from the intent again because it is not kept in a field.
            adapter.items.addAll(loadCallHistory(getIntent().getStringExtra("phone_number")));
            adapter.notifyDataSetChanged();
        }
    }
}

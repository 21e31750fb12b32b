/*
 * Shows the device call history as a list. onCreateView inflates the layout and stores its
 * binding. If READ_CALL_LOG is granted, onViewCreated then reads every call newest first, builds a
 * flat list mixing HeaderItem date labels, CallLogItem rows and NativeAdItem entries, and hands it
 * to a CallLogAdapter on the RecyclerView. Without the permission it only requests it. The binding
 * field links the two callbacks, so onCreateView must run first.
 */
package app.calllog;

import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.io.CloseableKt;
import app.parcel.BooleanBoxing;
import androidx.core.content.ContextCompat;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;
import layouts.CallLogBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class CallLogsFragment extends Fragment {
    public CallLogBinding binding;
    /**
     * Counts call rows since the last NativeAdItem. It is not reset at the start of onViewCreated,
     * so the count carries over if the view is created again.
     */
    public int adCounter;

    /**
     * Returns Today when the time falls on the current calendar day, meaning the same year and day
     * of year in the default time zone. Otherwise it returns the date in MMM dd, yyyy form for the
     * default locale.
     */
    public static final String formatDate(long timeMillis) {
        Calendar today = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        if (today.get(Calendar.YEAR) != calendar.get(Calendar.YEAR) || today.get(Calendar.DAY_OF_YEAR) != calendar.get(Calendar.DAY_OF_YEAR)) {
            String format = simpleDateFormat.format(Long.valueOf(timeMillis));
            Intrinsics.checkNotNull(format);
            return format;
        }
        return "Today";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_CALL_LOG") == PackageManager.PERMISSION_GRANTED) {
            ArrayList items = new ArrayList();
            ContentResolver contentResolver = requireActivity().getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
            // Sorting newest first keeps calls from the same day next to each other, so the header
            // check below gives each day one header.
            Cursor query = contentResolver.query(CallLog.Calls.CONTENT_URI, null, null, null, "date DESC");
            if (query != null) {
                try {
                    String lastHeader = "";
                    while (query.moveToNext()) {
                        // A call with no cached name is shown as Unknown.
                        String name = query.getString(query.getColumnIndex("name"));
                        if (name == null) {
                            name = "Unknown";
                        }
                        String number = query.getString(query.getColumnIndex("number"));
                        int type = query.getInt(query.getColumnIndex("type"));
                        long date = query.getLong(query.getColumnIndex("date"));
                        long duration = query.getLong(query.getColumnIndex("duration"));
                        String id = query.getString(query.getColumnIndex("_id"));
                        // A null _id or number throws here, and the catch below closes the cursor
                        // and rethrows it, so no list is shown.
                        Intrinsics.checkNotNull(id);
                        Intrinsics.checkNotNull(number);
                        CallLogItem callLogItem = new CallLogItem(id, name, number, type, date, duration);
                        String dateHeader = formatDate(date);
                        // A header is added only when the date text differs from the previous
                        // row's. For example, three calls today followed by two from an earlier
                        // day give: Today, three rows, the earlier date, two rows.
                        if (!Intrinsics.areEqual(dateHeader, lastHeader)) {
                            items.add(new HeaderItem(dateHeader));
                            lastHeader = dateHeader;
                        }
                        items.add(callLogItem);
                        // Premium users get no NativeAdItem entries. Otherwise the counter runs 0
                        // to 5 over the first five rows, and the sixth row finds 5, adds a
                        // NativeAdItem after itself and resets the counter, so an entry follows
                        // every sixth call row.
                        if (!BooleanBoxing.isPremium(requireContext())) {
                            int count = this.adCounter;
                            if (count == 5) {
                                items.add(new NativeAdItem());
                                this.adCounter = 0;
                            } else {
                                this.adCounter = count + 1;
                            }
                        }
                    }
                } catch (Throwable e) {
                    // On failure the cursor is closed with the exception passed along, and the
                    // exception is rethrown.
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(query, e);
                    }
                }
                CloseableKt.closeFinally(query, null);
            }
            // The cursor was already closed through closeFinally; this second close happens as
            // well.
            if (query != null) {
                query.close();
            }
            FragmentActivity activity = requireActivity();
            // The adapter receives this fragment, which CallLogClickListener later reaches through
            // adapter.fragment to place calls and start activities.
            CallLogAdapter callLogAdapter = new CallLogAdapter(items, this, activity);
            CallLogBinding currentBinding = this.binding;
            // onCreateView sets the binding. If it is still null here,
            // UninitializedPropertyAccessException is thrown for binding.
            if (currentBinding != null) {
                RecyclerView recyclerView = (RecyclerView) currentBinding.recyclerView;
                recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                CallLogBinding adapterBinding = this.binding;
                if (adapterBinding != null) {
                    ((RecyclerView) adapterBinding.recyclerView).setAdapter(callLogAdapter);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // No call log access yet: request READ_CALL_LOG with request code 123
        String[] permissions = {"android.permission.READ_CALL_LOG"};
        requestPermissions(permissions, 123);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching, because the fragment framework adds the returned view to
        // container.
        View view = inflater.inflate(R.layout.fragment_calls, container, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.callLogsRecyclerView);
        if (recyclerView == null) {
            // A layout without callLogsRecyclerView fails at once, with the resource name in the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.callLogsRecyclerView)));
        }
        CallLogBinding callLogsBinding = new CallLogBinding((ConstraintLayout) view, recyclerView, 4);
        this.binding = callLogsBinding;
        ConstraintLayout root;
        // Both branches return the same root ConstraintLayout.
        switch (4) {
            case 4:
                root = (ConstraintLayout) callLogsBinding.root;
                break;
            default:
                root = (ConstraintLayout) callLogsBinding.root;
                break;
        }
        return root;
    }
}

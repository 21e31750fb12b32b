package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.caller;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.telecom.Call;
import android.telecom.InCallAdapter;
import android.telecom.Phone;

import com.android.internal.telecom.IInCallAdapter;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A telecom Call whose adapter records what the app asks of it, and a contacts provider. */
public final class CallFixtures {

    /** Builds a Call for tel:number in the given state; each adapter request lands in log. */
    public static Call newCall(String number, int state, List<String> log) {
        IInCallAdapter recorder = (IInCallAdapter) Proxy.newProxyInstance(
                IInCallAdapter.class.getClassLoader(), new Class<?>[]{IInCallAdapter.class},
                (proxy, method, args) -> {
                    // The first argument is left out of each entry: a method m called with (a, b)
                    // logs "m[b]", and one with no arguments logs just "m".
                    log.add(method.getName() + (args == null ? "" : Arrays.toString(Arrays.copyOfRange(args, 1, args.length))));
                    // Returns null for every method, so no request goes any further than the log.
                    return null;
                });
        Call call = ReflectionHelpers.callConstructor(Call.class,
                ClassParameter.from(Phone.class, null),
                ClassParameter.from(String.class, "call-1"),
                ClassParameter.from(InCallAdapter.class, new InCallAdapter(recorder)),
                ClassParameter.from(String.class, "com.android.dialer"),
                ClassParameter.from(int.class, 35));
        // Created without running a constructor; only the handle is set, and all other fields keep
        // their defaults.
        Call.Details details = Shadow.newInstanceOf(Call.Details.class);
        ReflectionHelpers.setField(details, "mHandle", Uri.parse("tel:" + number));
        ReflectionHelpers.setField(call, "mDetails", details);
        ReflectionHelpers.setField(call, "mState", state);
        return call;
    }

    /** Moves the call to a new state the way Telecom does: through its registered callbacks. */
    public static void setState(Call call, int state) {
        // The field is set before the callbacks fire, so a callback that reads the state sees the
        // new value.
        ReflectionHelpers.setField(call, "mState", state);
        ReflectionHelpers.callInstanceMethod(call, "fireStateChanged", ClassParameter.from(int.class, state));
    }

    /** Saves one contact in a stand-in contacts provider that answers the app's LIKE query. */
    public static void saveContact(String name, String number) {
        // Registered under the contacts authority that the app queries.
        Contacts provider = Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        provider.rows.add(new String[]{name, number});
    }

    public static final class Contacts extends ContentProvider {
        final List<String[]> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        /** REPLACE(data1, ' ', '') LIKE '%digits%': the stored number, less spaces, holds the digits. */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only the % wildcards are removed, so "%5550001%" matches a stored "+1 555 0001" once
            // its spaces are dropped.
            String digits = args[0].replace("%", "");
            for (String[] row : rows) {
                // Rows are {name, number}, so the projection must have exactly two columns in that
                // order; MatrixCursor rejects a row of any other length.
                if (row[1].replace(" ", "").contains(digits)) cursor.addRow(row);
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}

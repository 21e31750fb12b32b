/*
 * Serves call-log and SMS content URIs from an in-memory SQLite database built in onCreate, with
 * one table per authority. Every query, insert, delete and update picks its table from the URI
 * authority and passes the selection, arguments and values straight to SQLiteDatabase. install
 * must run before the app resolves either authority.
 */
package app.calllog;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;

/** Test stand-in for the call log and SMS providers: one in-memory SQLite table per authority. */
public class PhoneDataProvider extends ContentProvider {
    private SQLiteDatabase db;

    /** Registers the stand-in for the authorities call_log (table calls) and sms (table sms). */
    public static void install() {
        Robolectric.setupContentProvider(PhoneDataProvider.class, "call_log");
        Robolectric.setupContentProvider(PhoneDataProvider.class, "sms");
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so rows live only as long as this provider
        // instance.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, name TEXT, type INTEGER, date INTEGER, duration INTEGER)");
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, address TEXT, body TEXT, date INTEGER, type INTEGER)");
        return true;
    }

    private static String table(Uri uri) {
        // Only the authority is read: "sms" selects the sms table, and any other authority,
        // including call_log, falls to calls, whatever path the URI has.
        return "sms".equals(uri.getAuthority()) ? "sms" : "calls";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(table(uri), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The row id returned by SQLiteDatabase.insert is appended as the last path segment; a
        // failed insert returns -1, which is then appended as is.
        return Uri.withAppendedPath(uri, String.valueOf(db.insert(table(uri), null, values)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }
}

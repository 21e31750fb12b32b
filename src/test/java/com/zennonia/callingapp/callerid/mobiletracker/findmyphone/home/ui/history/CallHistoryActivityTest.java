/*
 * Tests CallHistoryActivity, which lists the calls of the number given in the "phone_number"
 * extra, against call-log rows inserted through the content resolver. Each test calls
 * PhoneDataProvider.install() before adding rows. READ_CALL_LOG is granted before the activity
 * opens in the first test, and afterwards through onRequestPermissionsResult in the second. The
 * first test also checks that delete removes only that number's calls and that firstView finishes
 * the screen.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.CallLog;


import app.calllog.PhoneDataProvider;
import callhistory.CallEntry;
import callhistory.CallType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CallHistoryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void addCall(String number, int type, long date, int duration) {
        ContentValues values = new ContentValues();
        values.put("number", number);
        // type takes CallLog's codes: 1 incoming, 2 outgoing, 3 missed.
        values.put("type", type);
        values.put("date", date);
        values.put("duration", duration);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

    private int count(String number) {
        // Counts the call-log rows still stored for one number, to check the delete against the
        // provider itself.
        try (Cursor c = app.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, "number = ?", new String[]{number}, null)) {
            return c.getCount();
        }
    }

    @Test
    public void listsTheNumbersCallsAndDeleteEmptiesIt() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        // Installed before any rows are inserted, so the inserts and the activity's query reach
        // the same call log.
        PhoneDataProvider.install();
        // Two calls for 5550001, a missed one dated 1000 and a 125-second outgoing one dated 5000,
        // plus one for 5550002 that must stay out of the list and survive the delete.
        addCall("5550001", 3, 1000, 0);
        addCall("5550001", 2, 5000, 125);
        addCall("5550002", 1, 3000, 10);
        Intent intent = new Intent(app, CallHistoryActivity.class).putExtra("phone_number", "5550001");
        CallHistoryActivity activity = Robolectric.buildActivity(CallHistoryActivity.class, intent).setup().get();

        assertEquals(2, activity.adapter.items.size());
        // Newest first: the outgoing call dated 5000 comes before the missed call dated 1000.
        CallEntry newest = (CallEntry) activity.adapter.items.get(0);
        assertEquals("5550001", newest.phone);
        assertEquals(CallType.OUTGOING, newest.type);
        // The 125-second duration is shown as " - 2 min" at the end of the time text.
        assertTrue(newest.time.endsWith(" - 2 min"));
        assertEquals(CallType.MISSED, ((CallEntry) activity.adapter.items.get(1)).type);

        // secondView deletes the calls for this number: the list empties and only 5550001's rows
        // leave the call log.
        activity.binding.secondView.performClick();
        assertEquals(0, activity.adapter.items.size());
        assertEquals(0, count("5550001"));
        assertEquals(1, count("5550002"));

        activity.binding.firstView.performClick();
        assertTrue(activity.isFinishing());
    }

    /** Without the permission the screen asks for it, and fills the list once it is granted. */
    @Test
    public void listFillsOnceThePermissionIsGranted() {
        PhoneDataProvider.install();
        addCall("5550001", 1, 1000, 10);
        Intent intent = new Intent(app, CallHistoryActivity.class).putExtra("phone_number", "5550001");
        CallHistoryActivity activity = Robolectric.buildActivity(CallHistoryActivity.class, intent).setup().get();
        // Without the permission nothing is read, and the screen asks for READ_CALL_LOG instead.
        assertEquals(0, activity.adapter.items.size());

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        // Robolectric does not answer the request by itself, so the result is delivered by hand
        // with the same request code and permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Once the grant arrives, the list loads the one call for 5550001.
        assertEquals(1, activity.adapter.items.size());
    }
}

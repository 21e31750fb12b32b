/*
 * Robolectric test of incoming-call blocking. Each check sends a ringing phone-state broadcast
 * carrying a caller number, then watches whether TelecomManager.endCall() was reached, as counted
 * by EndCallShadow. setUp registers a contacts provider that knows two of the numbers, takes the
 * preference store and the DAO from the application's generated component, and stores one blocked
 * number. The tests then turn on the hidden-number and not-in-contacts switches in that store and
 * check which callers are ended.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import app.di.AppComponent;
import app.phonenumber.PreferenceStore;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.app.CallerID;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Blocking;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.dao.BlockingDao;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;

/** A ringing call, sent as the system's PHONE_STATE broadcast, against the blocking rules. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CallReceiverTest.EndCallShadow.class)
public class CallReceiverTest {
    /**
     * Three numbers that tell the rules apart. BLOCKED is on the block list and also in contacts,
     * SAVED is only in contacts, and UNKNOWN is in neither.
     */
    private static final String BLOCKED = "+41791234567";
    private static final String SAVED = "+41797654321";
    private static final String UNKNOWN = "+41795555555";

    /** Counts the calls ended through TelecomManager.endCall(), which Robolectric's shadow does not record. */
    @Implements(TelecomManager.class)
    public static class EndCallShadow extends ShadowTelecomManager {
        /**
         * This counter is static because Robolectric creates shadow instances itself. setUp resets
         * it to 0 so that counts do not carry over between tests.
         */
        static int ended;

        @Implementation
        @Override
        public boolean endCall() {
            ended++;
            return true;
        }
    }

    /** The contacts: SAVED and BLOCKED are found by a phone lookup. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The columns follow the caller's projection and the row holds three values. For any
            // other projection width MatrixCursor.addRow throws. An empty cursor means the number
            // is not saved.
            MatrixCursor cursor = new MatrixCursor(projection);
            // A phone-lookup URI ends with the number, so its last path segment is the number
            // being looked up.
            String number = uri.getLastPathSegment();
            if (SAVED.equals(number) || BLOCKED.equals(number)) cursor.addRow(new Object[]{1, "saved", "Friend"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private Application app;
    private PreferenceStore prefs;

    @Before
    public void setUp() throws Exception {
        EndCallShadow.ended = 0;
        app = RuntimeEnvironment.getApplication();
        // Registering under ContactsContract.AUTHORITY sends the app's contact queries to Contacts
        // above.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        AppComponent component = (AppComponent) ((CallerID) app).generatedComponent();
        prefs = (PreferenceStore) component.prefsProvider.get();
        BlockingDao dao = (BlockingDao) component.blockingDaoProvider.get();
        // runBlocking waits for the suspending insert, so the blocked row is stored before any
        // test rings.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                dao.insertUser(new Blocking[]{new Blocking(0, "Pest", BLOCKED)}, continuation));
    }

    /** Rings from number and tells whether the call was ended. */
    private boolean ring(String number) throws InterruptedException {
        int before = EndCallShadow.ended;
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        // Idling the main looper delivers the broadcast. The loop then gives an end up to 1.5 s,
        // checked every 20 ms, so a call only counts as ringing on after that whole wait.
        shadowOf(Looper.getMainLooper()).idle();
        long end = System.currentTimeMillis() + 1_500;
        while (System.currentTimeMillis() < end) {
            if (EndCallShadow.ended > before) return true;
            Thread.sleep(20);
        }
        return false;
    }

    private void expect(boolean ended, String number) throws InterruptedException {
        // The failure message names what happened instead: "rang on" when an expected end did not
        // come, "ended" when an end was not expected.
        if (ring(number) != ended) fail((ended ? "rang on: " : "ended: ") + "'" + number + "'");
    }

    @Test
    public void blockListedNumberIsEndedOthersRingOn() throws Exception {
        // With both switches off, only the listed number is ended and an empty (hidden) number
        // rings on. The count of 1 confirms the other two calls added no end.
        expect(true, BLOCKED);
        expect(false, UNKNOWN);
        expect(false, "");
        assertEquals(1, EndCallShadow.ended);
    }

    @Test
    public void hiddenNumberIsEndedWithItsSwitchOn() throws Exception {
        // The switches are stored as the string "true" in the preference store.
        prefs.put("blockHiddenNumbers", "true");
        expect(true, "");
        expect(false, UNKNOWN);
    }

    @Test
    public void numberNotInContactsIsEndedWithItsSwitchOnWhileSavedOnesRing() throws Exception {
        prefs.put("blockNotSaveContacts", "true");
        // With this switch on, UNKNOWN is ended because the lookup finds no row, SAVED rings on,
        // and BLOCKED is still ended by the block list even though it is saved.
        expect(true, UNKNOWN);
        expect(false, SAVED);
        expect(true, BLOCKED);
    }
}

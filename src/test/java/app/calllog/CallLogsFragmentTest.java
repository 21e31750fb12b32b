/*
 * Runs the call log fragment under Robolectric against calls written to the shadowed call log.
 * Each test adds a fresh CallLogsFragment to a bare FragmentActivity. It then checks the adapter's
 * items, what row clicks start, or the permission request made when access is missing.
 */
package app.calllog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.CallLog;
import android.telecom.TelecomManager;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.contact_look.ContactLookActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactProfile;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallLogsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every inserted call lasts 30 seconds; type uses the CallLog values 1 incoming, 2 outgoing, 3
     * missed.
     */
    private void addCall(String number, String name, int type, long date) {
        ContentValues values = new ContentValues();
        values.put("number", number);
        values.put("name", name);
        values.put("type", type);
        values.put("date", date);
        values.put("duration", 30);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

    private CallLogsFragment show(FragmentActivity activity) {
        CallLogsFragment fragment = new CallLogsFragment();
        // commitNow runs the transaction at once, so the fragment's view and binding exist when
        // show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void listsCallsUnderDayHeadersCallsBackAndOpensContact() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        PhoneDataProvider.install();
        long now = System.currentTimeMillis();
        // older is three days back, so it falls under its own formatted day header, not under
        // Today.
        long older = now - 3 * 86_400_000L;
        addCall("+15550003", "Bob", 2, older);
        addCall("+15550001", "Ann", 1, now);
        addCall("+15550002", null, 3, now - 1);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = (RecyclerView) show(activity).binding.recyclerView;

        CallLogAdapter adapter = (CallLogAdapter) list.getAdapter();
        String olderDay = CallLogsFragment.formatDate(older);
        // Newest first: Ann at now, then the nameless call at now minus 1, shown as Unknown, then
        // the day header and Bob. Three calls plus two headers give five items.
        assertEquals(Arrays.asList(new HeaderItem("Today"), "+15550001", "Unknown", new HeaderItem(olderDay), "+15550003"),
                Arrays.asList(adapter.items.get(0), ((CallLogItem) adapter.items.get(1)).contactNumber,
                        ((CallLogItem) adapter.items.get(2)).contactName, adapter.items.get(3), ((CallLogItem) adapter.items.get(4)).contactNumber));
        assertEquals(5, adapter.items.size());

        // Measuring and laying out makes the RecyclerView create and bind view holders; without it
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 1 is Ann's row, the first after the Today header.
        CallLogViewHolder row = (CallLogViewHolder) list.findViewHolderForAdapterPosition(1);
        row.binding.callButton.performClick();
        TelecomManager telecom = app.getSystemService(TelecomManager.class);
        // The call button places the call through TelecomManager rather than opening the dialer.
        assertEquals(Uri.parse("tel:+15550001"), shadowOf(telecom).getLastOutgoingCall().address);

        row.binding.root.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactLookActivity.class.getName(), opened.getComponent().getClassName());
        // The opened screen gets the contact as Gson JSON in the data extra.
        ContactProfile profile = new Gson().fromJson(opened.getStringExtra("data"), ContactProfile.class);
        assertEquals("+15550001", profile.getPhone());
        assertEquals("Ann", profile.getName());
    }

    @Test
    public void leavesAnEmptyAdPlaceAfterEverySixthCall() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        PhoneDataProvider.install();
        long now = System.currentTimeMillis();
        for (int i = 0; i < 7; i++) {
            addCall("+1555000" + i, "N" + i, 1, now - i);
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = (RecyclerView) show(activity).binding.recyclerView;
        CallLogAdapter adapter = (CallLogAdapter) list.getAdapter();
        // One header, six calls, the ad slot at index 7 and the seventh call make nine items.
        assertEquals(9, adapter.items.size());
        assertEquals(new NativeAdItem(), adapter.items.get(7));
        list.measure(0, 0);
        // The tall layout binds every row, including the ad slot, which must lay out with zero
        // height.
        list.layout(0, 0, 1080, 5000);
        assertEquals(0, list.findViewHolderForAdapterPosition(7).itemView.getHeight());
    }

    @Test
    public void asksForCallLogPermissionWhenMissing() {
        // READ_CALL_LOG is not granted here, so opening the fragment must request it.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        show(activity);
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_CALL_LOG));
    }
}

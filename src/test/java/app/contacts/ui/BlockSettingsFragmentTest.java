/*
 * Drives the block tab of the home screen under Robolectric. It checks three things: the tab's
 * switches are stored in the fragment's prefs and restored after the activity is destroyed, the
 * block-list row starts BlockListActivity, and the default-dialer line follows the dialer role.
 * Each test opens the tab through openBlockTab, which leaves the activity controller in a field
 * for later lifecycle steps.
 */
package app.contacts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.HomeActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.blocking.BlockListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowRoleManager;

/** The block tab of the home screen: its switches and the default-dialer prompt. */
@RunWith(RobolectricTestRunner.class)
public class BlockSettingsFragmentTest {
    /**
     * Set by openBlockTab and reassigned on each call, so after a reopen it always refers to the
     * newest activity.
     */
    private ActivityController<HomeActivity> controller;

    /**
     * Runs the activity through create, start and resume, then selects the block tab. It idles the
     * main looper so that the tab's fragment transaction has committed before homeContent is
     * looked up; without that idle the lookup would return null.
     */
    private BlockSettingsFragment openBlockTab() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().getBinding().homeTabs.setSelectedItemId(R.id.tabBlock);
        shadowOf(Looper.getMainLooper()).idle();
        return (BlockSettingsFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.homeContent);
    }

    @Test
    public void switchesPersist() {
        BlockSettingsFragment settings = openBlockTab();
        settings.binding.blockHiddenNumbers.performClick();
        settings.binding.blockNotSaveContacts.performClick();
        settings.binding.blockCallsNotification.performClick();
        // Each default passed to get is the opposite of the expected value, so a key that was
        // never written makes the assertion fail.
        assertEquals("true", settings.getPrefs().get("blockHiddenNumbers", "false"));
        assertEquals("true", settings.getPrefs().get("blockNotSaveContacts", "false"));
        // The notification switch ends as "false" after one click, the reverse of the other two
        // switches.
        assertEquals("false", settings.getPrefs().get("blockCallsNotification", "true"));

        // Destroying the activity drops its views, so the reopened tab can only show the stored
        // values, not state left in the old views.
        controller.pause().stop().destroy();
        BlockSettingsFragment reopened = openBlockTab();
        assertTrue(reopened.binding.blockHiddenNumbers.isChecked());
        assertTrue(reopened.binding.blockNotSaveContacts.isChecked());
        assertEquals(false, reopened.binding.blockCallsNotification.isChecked());
    }

    @Test
    public void myBlockListOpensTheBlockList() {
        openBlockTab().binding.myBlockList.performClick();
        assertEquals(BlockListActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dialerRoleRequestAndTheLineFollowingIt() {
        BlockSettingsFragment settings = openBlockTab();
        // Before any role is granted, the dialer prompt line is shown.
        assertEquals(View.VISIBLE, settings.binding.dialerInfo.getVisibility());

        settings.binding.setDialer.performClick();
        // The click must start the role request for a result, so that receiveResult below can
        // deliver the answer back to it.
        Intent request = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.getAction());
        assertEquals(RoleManager.ROLE_DIALER, request.getStringExtra(Intent.EXTRA_ROLE_NAME));

        // Android grants the role only to an app whose exported activity handles DIAL, bare and with tel:.
        for (Intent dial : new Intent[] {new Intent(Intent.ACTION_DIAL), new Intent(Intent.ACTION_DIAL, Uri.parse("tel:123"))}) {
            dial.setPackage(controller.get().getPackageName());
            ActivityInfo handler = controller.get().getPackageManager()
                    .resolveActivity(dial, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
            assertEquals(HomeActivity.class.getName(), handler.name);
            assertTrue(handler.exported);
        }

        // The shadow lets the test set which roles count as held without a system grant.
        ShadowRoleManager roles = Shadow.extract(controller.get().getSystemService(RoleManager.class));
        roles.addHeldRole(RoleManager.ROLE_DIALER);
        // The role is marked held before the OK result is delivered, because the result alone does
        // not hide the line.
        shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(View.GONE, settings.binding.dialerInfo.getVisibility());

        // The role given up elsewhere shows the line again on the next resume.
        roles.removeHeldRole(RoleManager.ROLE_DIALER);
        // Pausing and resuming is enough to recheck the role; the fragment is not recreated.
        controller.pause().resume();
        assertEquals(View.VISIBLE, settings.binding.dialerInfo.getVisibility());
    }
}

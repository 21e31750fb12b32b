/*
 * Tests the contact screen against a local lookup server started on a free port, whose URL is set
 * as the primary server property before each test. Each test opens the activity with a profile
 * serialized to JSON, then drives the UI and pumps the main looper with frame or waitFor. Room,
 * OkHttp and coroutine work finish on other threads and post their results back, so the main
 * looper has to be pumped for them to arrive. The tests cover the displayed fields, header
 * contrast, location lookup, calling, blocking, reporting, name suggestions, the banner ad, and
 * error handling both from LiveData and from an unreachable server.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.contact_look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactProfile;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactsData;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.GetResponse;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Resource;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels.SearchViewModel;
import contactlook.ui.AdEventForwarder;
import contactlook.ui.ContactLoaderKt;

import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import lookupserver.LookupServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

/** The contact screen against the lookup server's stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class ContactLookActivityTest {
    private static final String PHONE = "+41791234567";

    /**
     * A new server is started before each test and stopped after it.
     */
    private LookupServer server;
    private ActivityController<ContactLookActivity> controller;

    @Before
    public void startServer() throws Exception {
        // Frames only when the test moves the clock: the app bar listener retitles the toolbar on
        // every layout, which asks for the next frame.
        ShadowChoreographer.setPaused(true);
        // Port 0 lets the system pick a free port; url() then reports the address that was
        // actually bound.
        server = LookupServer.start(0);
        // The property is set before any activity is built, so the app's first request already
        // goes to this server.
        System.setProperty("callerid.server.primary", server.url());
    }

    @After
    public void stopServer() {
        // The controller is null when a test failed before open; otherwise the activity is torn
        // down before the server goes away.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
        // Clearing the property keeps one test's server address from reaching the next test.
        System.clearProperty("callerid.server.primary");
    }

    /**
     * The profile reaches the activity only as JSON under the "data" extra, the same way the app
     * passes it.
     */
    private ContactLookActivity open(ContactProfile profile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactLookActivity.class)
                .putExtra("data", new Gson().toJson(profile));
        controller = Robolectric.buildActivity(ContactLookActivity.class, intent).setup();
        return controller.get();
    }

    private static ContactProfile profile() {
        return new ContactProfile(7, "", "Acme", PHONE, false, true, 0.0, 0.0, 2, "3", false, false);
    }

    /**
     * Runs the main looper for a frame: a pending layout holds a sync barrier that stops plain
     * messages (fragment commits, results posted back) until its frame runs.
     */
    private static void frame() {
        // Advancing 20 ms of looper time covers at least one frame interval, so the frame
        // callbacks run even though the choreographer is paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper until the condition holds (background work: Room, OkHttp, Dispatchers.IO). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of wall-clock time, because the awaited work runs on real background
        // threads.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // A frame runs before each check, so results already posted back are applied before
            // the condition is read.
            frame();
            if (condition.getAsBoolean()) return;
            // fail throws an AssertionError, which ends the loop.
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }

    private static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    @Test
    public void profileShowsNamePlaceCarrierSpamAndBlockedState() throws Exception {
        ContactLookActivity activity = open(profile());
        assertEquals("Acme", text(activity.binding.contactName));
        assertEquals(PHONE, text(activity.binding.phoneNumber));
        assertEquals("Switzerland \u2022 Swisscom", text(activity.binding.operator));
        assertEquals("Robocalls \u2022 2 spam reports", text(activity.binding.spams));
        // The spam header differs from the normal one, and every line on it stays readable.
        int header = ((ColorDrawable) activity.binding.contentBg.getBackground()).getColor();
        assertNotEquals(activity.getColor(R.color.contactBg), header);
        for (View line : new View[] {activity.binding.contactName, activity.binding.phoneNumber,
                activity.binding.operator, activity.binding.spams}) {
            // A contrast ratio of 4.5 to 1 is the usual minimum for normal-size text.
            assertTrue(ColorUtils.calculateContrast(((TextView) line).getCurrentTextColor(), header) >= 4.5);
        }
        // While the app bar is expanded, the toolbar shows the fixed saved-in-contacts title.
        assertEquals(activity.getString(R.string.saved_in_contacts), activity.binding.toolbar.getTitle().toString());
        // The block label is used as the signal that the contact's loading has finished.
        waitFor(() -> text(activity.binding.block).equals("Block"));
        // The app bar collapses without animation, so a single frame of layout is enough to
        // retitle the toolbar with the contact's name.
        activity.binding.appBarLayout.setExpanded(false, false);
        frame();
        assertEquals("Acme", activity.binding.toolbar.getTitle().toString());
    }

    @Test
    public void locationLineShowsTheNumbersPlace() throws Exception {
        ContactLookActivity activity = open(profile());
        waitFor(() -> activity.binding.locationLayout.getVisibility() == View.VISIBLE);
        assertEquals("Switzerland", text(activity.binding.location));
    }

    /** Coordinates west and south of zero are known ones: the line shows their address. */
    @Test
    public void locationLineShowsTheAddressOfSouthWesternCoordinates() throws Exception {
        // These negative coordinates are the only change from profile().
        ContactLookActivity activity = open(new ContactProfile(7, "", "Acme", PHONE, false, true, -34.6, -58.4, 2, "3", false, false));
        waitFor(() -> activity.binding.locationLayout.getVisibility() == View.VISIBLE);
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "Buenos Aires");
        // The geocoder shadow answers every reverse lookup with this address.
        shadowOf(activity.geocoder).setFromLocation(List.of(address));
        // The loader is run to completion on the test thread, so it reads the geocoder result that
        // was just set.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> ContactLoaderKt.ContactLoader(activity, continuation));
        frame();
        assertEquals("Buenos Aires", text(activity.binding.location));
    }

    @Test
    public void callButtonAndMenuPlaceCalls() {
        Application app = RuntimeEnvironment.getApplication();
        // Without CALL_PHONE the shadow TelecomManager would record no outgoing calls.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        ContactLookActivity activity = open(profile());
        activity.binding.call.performClick();
        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.copyLocation, 0);
        TelecomManager telecom = (TelecomManager) app.getSystemService(Context.TELECOM_SERVICE);
        // Two calls are recorded: one from the call button and one from the copyLocation menu
        // item.
        assertEquals(2, shadowOf(telecom).getAllOutgoingCalls().size());
        // The first recorded call is the one from the button, and its address is PHONE as a tel:
        // URI.
        assertEquals("tel:" + PHONE, shadowOf(telecom).getAllOutgoingCalls().get(0).address.toString());
    }

    @Test
    public void blockThenUnblockChangesDatabaseAndLabel() throws Exception {
        ContactLookActivity activity = open(profile());
        // The map's loader writes the blocked state when it finishes: a user waits for it, as here.
        waitFor(() -> activity.binding.locationLayout.getVisibility() == View.VISIBLE);
        activity.binding.block.performClick();
        // The label changes only after the database write has completed, which is why the label is
        // waited for.
        waitFor(() -> text(activity.binding.block).equals("Unblock"));
        assertTrue(isBlocked(activity));
        activity.binding.block.performClick();
        waitFor(() -> text(activity.binding.block).equals("Block"));
        assertFalse(isBlocked(activity));
    }

    private static boolean isBlocked(ContactLookActivity activity) throws InterruptedException {
        boolean[] blocked = new boolean[1];
        // The query runs on its own thread because Room by default rejects database queries on the
        // main thread.
        Thread query = new Thread(() -> blocked[0] = activity.blockingDao.isNumberBlocked(PHONE));
        query.start();
        query.join();
        return blocked[0];
    }

    @Test
    public void reportReachesServerWithItsCategory() throws Exception {
        ContactLookActivity activity = open(profile());
        activity.binding.spamUser.performClick();
        frame();
        // The report sheet is found by its fragment tag, after the frame has committed its
        // transaction.
        View sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ReportUser")).requireView();
        // Picking the sales option sets the category that the server later returns.
        sheet.findViewById(R.id.sales).performClick();
        sheet.findViewById(R.id.submit).performClick();
        waitFor(() -> activity.getString(R.string.reported).equals(ShadowToast.getTextOfLatestToast()));

        // A fresh search through the same API interface shows what the server stored: one report,
        // with the chosen category.
        Response<GetResponse> response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> activity.getReportViewModel().apiInterface.searchNumber(PHONE, continuation));
        assertEquals(1, response.body().getSpamSize());
        assertEquals("4", response.body().getSpamType());
    }

    @Test
    public void suggestedNameIsReturnedByALaterSearch() throws Exception {
        ContactLookActivity activity = open(profile());
        activity.binding.suggestName.performClick();
        frame();
        View sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SuggestName")).requireView();
        ((EditText) sheet.findViewById(R.id.nameInput)).setText("Acme Ltd");
        sheet.findViewById(R.id.submit).performClick();
        waitFor(() -> activity.getString(R.string.thanks).equals(ShadowToast.getTextOfLatestToast()));

        // The ViewModel is scoped to the activity, so it uses the same repository as the screen.
        SearchViewModel search = new ViewModelProvider(activity).get(SearchViewModel.class);
        AtomicReference<ContactProfile> found = new AtomicReference<>();
        // observeForever needs no lifecycle owner. Values whose data is null, such as loading
        // states, are skipped.
        search.liveData.observeForever(value -> {
            Resource<?> resource = (Resource<?>) value;
            if (resource.getData() != null) found.set((ContactProfile) resource.getData());
        });
        search.saveContact(new ContactsData(0, "", "", PHONE, false, false));
        waitFor(() -> found.get() != null);
        assertEquals("Acme Ltd", found.get().getName());
        // The server returns the suggested name as verified.
        assertTrue(found.get().getVerified());
    }

    @Test
    public void bannerHidesWhenNoAdFills() {
        ContactLookActivity activity = open(profile());
        frame();
        // No ad fills in the test environment, so the banner view is hidden.
        assertEquals(View.GONE, activity.binding.adView.getVisibility());
    }

    /** A refreshed banner takes the place of the one it replaces. */
    @Test
    public void bannerLoadedTwiceIsShownOnce() {
        ContactLookActivity activity = open(profile());
        // Loading the same forwarder twice stands in for a banner refresh.
        AdEventForwarder banner = new AdEventForwarder(activity, 0);
        banner.onAdLoaded();
        banner.onAdLoaded();
        assertEquals(1, activity.binding.adView.getChildCount());
    }

    /** A request that ends in an error closes the loading dialog and says what went wrong. */
    @Test
    public void failedRequestClosesTheLoadingDialog() {
        ContactLookActivity activity = open(profile());
        // A loading value shows the dialog under the tag "loading".
        activity.getReportViewModel().liveData.setValue(Resource.Companion.loading(null));
        frame();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("loading") != null);
        // The error value must both remove that dialog and show its message in a toast.
        activity.getReportViewModel().liveData.setValue(Resource.Companion.error("No connection", null));
        frame();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("loading") == null);
        assertEquals("No connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverDownShowsTheErrorMessage() throws Exception {
        // Starting a server and stopping it at once yields an address on which nothing is
        // listening.
        LookupServer down = LookupServer.start(0);
        System.setProperty("callerid.server.primary", down.url());
        down.stop();
        ContactLookActivity activity = open(profile());
        activity.binding.spamUser.performClick();
        frame();
        View sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ReportUser")).requireView();
        // Submitting with no category chosen still sends the request, which then fails against the
        // stopped server.
        sheet.findViewById(R.id.submit).performClick();
        waitFor(() -> activity.getString(R.string.error_wrong).equals(ShadowToast.getTextOfLatestToast()));
    }
}

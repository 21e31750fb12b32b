/*
 * Tests the home screen's search tab and its Saved and Favourites contact tabs under Robolectric.
 * setUp starts a LookupServer on a free loopback port and points the app at it through the
 * callerid.server.primary system property. It also stores Switzerland as the user's country and
 * registers the nested Contacts provider for the com.android.contacts authority. Tests seed data
 * with saveContact and suggest, then open HomeActivity through open(), which keeps the controller
 * for tearDown. They poll with waitFor because loaders and network calls finish on other threads,
 * and openedProfile decodes the profile handed to ContactLookActivity.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.contacts.ui.ContactsFragment;
import app.contacts.ui.FavoritesFragment;
import app.contacts.ui.SearchFragment;
import app.country.CountryPickerFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.contact_look.ContactLookActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactProfile;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactsData;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import lookupserver.LookupServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home screen's search tab and contacts tabs, against the lookup server's stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndContactsTabsTest {
    /**
     * Started fresh for each test; its url() is both the address the app is given and the base
     * that suggest() posts to.
     */
    private LookupServer server;
    /**
     * Null until a test calls open(); tearDown only takes the activity down when one was opened.
     */
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, so parallel or repeated runs do not clash.
        server = LookupServer.start(0);
        // Set before any activity is built, so the app reads this address instead of its default
        // server.
        System.setProperty("callerid.server.primary", server.url());
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the country is in place before the activity reads it.
        // The search tab shows "Switzerland" from userCountryName and reads local numbers against
        // CH.
        app.getSharedPreferences("CallID", Context.MODE_PRIVATE).edit()
                .putString("userCountry", "CH").putString("userCountryName", "Switzerland").commit();
        // Every ContactsContract URI under this authority, Phone.CONTENT_URI and the phone_lookup
        // path alike, now reaches a new Contacts instance created for this test.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
    }

    @After
    public void tearDown() {
        // Taking the activity through pause, stop and destroy ends its observers and screen work
        // before the server it talks to is stopped.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
        System.clearProperty("callerid.server.primary");
    }

    /** A stand-in contacts provider: phone rows (lookup, display_name, data1, phonebook_label, starred). */
    public static final class Contacts extends ContentProvider {
        /**
         * Each inserted ContentValues is one phone row, kept in insertion order.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        /** PhoneLookup's filter URI matches the number's digits; any other URI lists every row. */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            boolean lookup = "phone_lookup".equals(uri.getPathSegments().get(0));
            // The cursor has exactly the caller's columns; a column a row lacks reads as null.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                // Numbers are compared by digits only: "+41 79 111 22 33" and "+41791112233" both
                // reduce to 41791112233.
                if (lookup && !digits(row.getAsString("data1")).equals(digits(uri.getLastPathSegment()))) continue;
                Object[] values = new Object[projection.length];
                // Every value comes back as a string, so starred reads as the text "1" or "0".
                for (int i = 0; i < projection.length; i++) values[i] = row.getAsString(projection[i]);
                cursor.addRow(values);
            }
            // selection, args and sortOrder are ignored, so callers get rows in insertion order
            // whatever they ask for.
            return cursor;
        }

        private static String digits(String number) { return number.replaceAll("[^0-9]", ""); }

        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // This notification is what wakes content observers on the contacts URI, the observers
            // counted in rebuiltContactsPageWatchesTheContactsOnce.
            getContext().getContentResolver().notifyChange(uri, null);
            // Returns the URI it was given, not a URI for the new row.
            return uri;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static void saveContact(String lookup, String name, String number, boolean starred) {
        ContentValues values = new ContentValues();
        values.put("lookup", lookup);
        values.put("display_name", name);
        values.put("data1", number);
        // The phonebook label is the name's first letter, here "A" for Anna and "B" for Bert.
        values.put("phonebook_label", name.substring(0, 1));
        // Stored as the text the provider hands back, "1" for a favourite and "0" otherwise.
        values.put("starred", starred ? "1" : "0");
        // The insert lands in the Contacts provider registered in setUp, which notifies observers.
        RuntimeEnvironment.getApplication().getContentResolver().insert(Phone.CONTENT_URI, values);
    }

    /** Gives the server a name for the number, as another user's suggestion would. */
    private void suggest(String number, String name) throws Exception {
        // Posts straight to the server's suggest endpoint, outside the app, so the name is known
        // server-side before the app searches.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "suggest").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // Uri.encode turns the "+" of the number into %2B, which a form decoder would
            // otherwise read as a space.
            out.write(("phone=" + Uri.encode(number) + "&name=" + Uri.encode(name) + "&type=not-user").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request and waits for the answer, so the server has
        // replied before the test goes on.
        assertEquals(200, connection.getResponseCode());
    }

    private HomeActivity open() {
        // The controller is kept so tearDown can take this activity down after the test.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        return controller.get();
    }

    /** Runs the main looper until the condition holds (background work: loader, OkHttp, Dispatchers). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The limit is wall-clock time because the awaited work runs on real threads that idling
        // the looper alone does not finish.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each round first runs whatever those threads have posted back to the main looper,
            // then tests the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            // The short sleep gives the background threads time to progress between rounds.
            Thread.sleep(20);
        }
    }

    /** Waits for the contact screen to be started and returns the profile it was given. */
    private static ContactProfile openedProfile(HomeActivity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        // The assignment inside the lambda keeps the intent, because getNextStartedActivity
        // removes each intent from the queue as it returns it.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ContactLookActivity.class.getName(), started[0].getComponent().getClassName());
        // The profile travels as a JSON string in the "data" extra and is decoded back with Gson.
        return new Gson().fromJson(started[0].getStringExtra("data"), ContactProfile.class);
    }

    private static SearchFragment searchTab(HomeActivity activity) {
        // When the home screen opens, the fragment in homeContent is the search tab.
        return (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.homeContent);
    }

    @Test
    public void typedNumberIsSearchedAndItsProfileOpens() throws Exception {
        // The suggestion is made before the activity opens, so the first search already finds the
        // name.
        suggest("+41791234567", "Acme Ltd");
        HomeActivity activity = open();
        SearchFragment search = searchTab(activity);
        assertEquals("Switzerland", search.binding.getCurrentLocation().getText().toString());
        ((EditText) search.binding.third).setText("079 123 45 67");
        // fourth starts the search; the local number with the stored CH country becomes
        // +41791234567 on the opened profile.
        search.binding.fourth.performClick();
        ContactProfile profile = openedProfile(activity);
        assertEquals("+41791234567", profile.getPhone());
        assertEquals("Acme Ltd", profile.getName());
        // The server's name comes back verified, and with no matching contact the profile is not
        // saved.
        assertTrue(profile.getVerified());
        assertFalse(profile.getSaved());
        // The search field is cleared once the profile opens.
        assertEquals("", search.binding.getSearchField().getText().toString());
    }

    @Test
    public void emptySearchBoxDoesNothing() throws Exception {
        HomeActivity activity = open();
        searchTab(activity).binding.fourth.performClick();
        // With nothing to wait for, a fixed 200 ms pause and one idle give any search a chance to
        // start before the checks.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The view model's LiveData never got a value, which shows no lookup was run.
        assertNull(searchTab(activity).searchViewModel.liveData.getValue());
    }

    @Test
    public void pickedCountryIsShownAndUsedForTheSearch() throws Exception {
        HomeActivity activity = open();
        SearchFragment search = searchTab(activity);
        // first toggles the visibility of second: this click hides it and the next shows it again.
        search.binding.first.performClick();
        assertEquals(View.GONE, search.binding.second.getVisibility());
        search.binding.first.performClick();
        assertEquals(View.VISIBLE, search.binding.second.getVisibility());

        search.binding.second.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is added to the search tab's child fragment manager under an empty tag.
        CountryPickerFragment picker = (CountryPickerFragment) search.getChildFragmentManager().findFragmentByTag("");
        // The country list fills asynchronously, so the test waits until the adapter exists and
        // has rows.
        waitFor(() -> picker.adapter != null && picker.adapter.getItemCount() > 0);
        ((EditText) picker.binding.searchCountry).setText("Germany");
        RecyclerView rows = (RecyclerView) picker.binding.rv;
        // Typing "Germany" filters the list, so row 0 must be rebound before it can be read.
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Germany", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Germany", search.binding.getCurrentLocation().getText().toString());

        ((EditText) search.binding.third).setText("01512 3456789");
        search.binding.fourth.performClick();
        // With Germany picked, the local number 01512 3456789 becomes +4915123456789: the leading
        // 0 goes and 49 is put in front.
        assertEquals("+4915123456789", openedProfile(activity).getPhone());
    }

    private static ContactsFragment contactsPage(HomeActivity activity) {
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, so "f0" is the
        // first page, the Saved list.
        return (ContactsFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
    }

    private static HomeActivity openContactsTab(HomeActivity activity) {
        // Selecting the bottom item switches the home content to the contacts tabs; the idle lets
        // that transaction run.
        activity.binding.homeTabs.setSelectedItemId(R.id.tabContacts);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void contactsTabListsTheContactsAndATapOpensOne() throws Exception {
        saveContact("lk-anna", "Anna", "+41 79 111 22 33", false);
        saveContact("lk-bert", "Bert", "+41 79 444 55 66", true);
        // The adapter counts four items for two contacts, so items other than contacts are in the
        // list too, and Anna sits at position 1.
        HomeActivity activity = openContactsTab(open());
        waitFor(() -> contactsPage(activity) != null && contactsPage(activity).contactAdapter != null
                && contactsPage(activity).contactAdapter.getItemCount() == 4);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // The Saved and Favourites tabs are added separately from the page, so their count is
        // awaited on its own.
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("Saved", tabs.getTabAt(0).getText().toString());
        assertEquals("Favourites", tabs.getTabAt(1).getText().toString());

        RecyclerView list = contactsPage(activity).binding.recyclerView;
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Anna", ((TextView) list.findViewHolderForAdapterPosition(1).itemView).getText().toString());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ContactProfile profile = openedProfile(activity);
        assertEquals("Anna", profile.getName());
        // The number was saved as "+41 79 111 22 33" and reaches the profile without its spaces.
        assertEquals("+41791112233", profile.getPhone());
        // A profile opened from the contacts list is marked saved.
        assertTrue(profile.getSaved());
    }

    @Test
    public void favouritesTabListsOnlyStarredContacts() throws Exception {
        saveContact("lk-anna", "Anna", "+41 79 111 22 33", false);
        saveContact("lk-bert", "Bert", "+41 79 444 55 66", true);
        HomeActivity activity = openContactsTab(open());
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        waitFor(() -> tabs.getTabCount() == 2);
        // Selecting the second tab makes the pager create page "f1", the favourites, which is then
        // awaited.
        tabs.getTabAt(1).select();
        waitFor(() -> {
            FavoritesFragment favs = (FavoritesFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
            return favs != null && favs.adapter != null && favs.adapter.getItemCount() > 0;
        });
        FavoritesFragment favs = (FavoritesFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        // Only Bert is starred, yet the list holds two items with Bert second, so one non-contact
        // item comes first; the empty message, third, stays hidden.
        assertEquals(2, favs.adapter.items.size());
        assertEquals("Bert", ((ContactsData) favs.adapter.items.get(1)).getName());
        assertEquals(View.GONE, favs.binding.third.getVisibility());
    }

    /** A contact row without a number is listed with the others, and the loading ends. */
    @Test
    public void aContactWithoutANumberDoesNotStopTheList() throws Exception {
        // Anna's row has a null number, the case that must not stop the list from loading.
        saveContact("lk-anna", "Anna", null, false);
        saveContact("lk-bert", "Bert", "+41 79 444 55 66", false);
        HomeActivity activity = openContactsTab(open());
        waitFor(() -> contactsPage(activity) != null && contactsPage(activity).contactAdapter != null
                && contactsPage(activity).contactAdapter.getItemCount() == 4);
        // A hidden progress bar shows loading finished despite the row without a number.
        assertEquals(View.GONE, contactsPage(activity).binding.progressBar.getVisibility());
    }

    /** Rebuilding the page's view leaves one observer on the contacts, not one per view. */
    @Test
    public void rebuiltContactsPageWatchesTheContactsOnce() throws Exception {
        HomeActivity activity = openContactsTab(open());
        waitFor(() -> contactsPage(activity) != null && contactsPage(activity).binding != null);
        // The observer count after the first view is built is the baseline.
        int observers = shadowOf(activity.getContentResolver()).getContentObservers(Phone.CONTENT_URI).size();
        ContactsFragment page = contactsPage(activity);
        // Detaching destroys the page's view but keeps the fragment; attaching builds a new view,
        // so an observer added per view would raise the count.
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        assertEquals(observers, shadowOf(activity.getContentResolver()).getContentObservers(Phone.CONTENT_URI).size());
    }

    @Test
    public void emptyContactsShowTheirMessages() throws Exception {
        HomeActivity activity = openContactsTab(open());
        // No contacts were inserted, so the Saved page ends by showing its empty message.
        waitFor(() -> contactsPage(activity) != null && contactsPage(activity).binding.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.no_saved_contacts), contactsPage(activity).binding.emptyText.getText().toString());
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitFor(() -> {
            FavoritesFragment favs = (FavoritesFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
            // The favourites page shows its empty message in third once it has loaded nothing.
            return favs != null && favs.binding != null && favs.binding.third.getVisibility() == View.VISIBLE;
        });
        FavoritesFragment favs = (FavoritesFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        assertEquals(activity.getString(R.string.no_favorite_contacts), ((TextView) favs.binding.third).getText().toString());
    }
}

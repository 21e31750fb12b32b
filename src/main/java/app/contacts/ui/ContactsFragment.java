/*
 * Lists the device's phone contacts. onViewCreated sets up ContactsAdapter on the RecyclerView,
 * starts loader 0 over the ContactsContract phone table, and registers contactsObserver for
 * changes to that table. When the cursor arrives, onLoadFinished runs ContactsCursorLoader on the
 * IO dispatcher, and ContactsLoadedCoroutine uses the contacts and favorites lists to update the
 * empty-state views, the adapter and ContactsViewModel, then closes the cursor and destroys the
 * loader. The view models come from the activity, so other fragments of that activity share them,
 * and onDestroyView unregisters the observer and drops the binding, adapter, view models and list
 * contents.
 */
package app.contacts.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels.SearchViewModel;

import adapters.ContactsAdapter;
import app.callbacks.FragmentCallback;
import app.databinding.ContactsBinding;
import app.observers.ContentChangeObserver;
import app.phonenumber.PhoneFormatter;
import app.viewmodels.ContactsViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;

public final class ContactsFragment extends HiltAltInjectFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Set in onCreateView and cleared in onDestroyView; createLoader and ContactsLoadedCoroutine
     * call checkNotNull on it and throw if it is null.
     */
    public ContactsBinding binding;
    public ContactsAdapter contactAdapter;

    public PhoneFormatter phoneFormatter;
    public ContactsViewModel contactsViewModel;
    public final ContentChangeObserver contactsObserver;
    /**
     * ContactsLoadedCoroutine reads both lists: contacts goes to the adapter and decides
     * empty-state visibility, and favorites is posted to ContactsViewModel. onDestroyView empties
     * both.
     */
    public final ArrayList contacts = new ArrayList<>();
    public final ArrayList favorites = new ArrayList<>();
    public SearchViewModel searchViewModel;

    public ContactsFragment() {
        // Built once per fragment, not once per view, with a Handler on the main looper, so the
        // same observer is registered again for each new view.
        Handler handler = new Handler(Looper.getMainLooper());
        this.contactsObserver = new ContentChangeObserver(this, handler, 4);
    }

    /**
     * Clears lists and detaches the adapter from the RecyclerView before dropping the binding, so
     * the view does not keep the adapter alive. The observer that onViewCreated registers goes
     * with the view.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        requireActivity().getContentResolver().unregisterContentObserver(this.contactsObserver);
        this.searchViewModel = null;
        this.contactsViewModel = null;
        this.contacts.clear();
        this.favorites.clear();
        this.contactAdapter = null;
        ContactsBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        current.recyclerView.setAdapter(null);
        this.binding = null;
    }

    public final CursorLoader createLoader() {
        ContactsBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        // Shows the spinner that ContactsLoadedCoroutine hides again. This step needs a live
        // binding, which holds when initLoader in onViewCreated creates the loader.
        current.progressBar.setVisibility(View.VISIBLE);
        Context applicationContext = requireContext().getApplicationContext();
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // Asks for the lookup key, display name, data1 (the number on Phone rows), phonebook_label
        // and starred. The three nulls mean no selection, no selection arguments and no sort
        // order, so rows come unfiltered in the provider's default order.
        return new CursorLoader(applicationContext, uri, new String[]{"lookup", "display_name", "data1", "phonebook_label", "starred"}, null, null, null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = ContactsBinding.inflate(inflater);
        // Scoped to the activity rather than this fragment, so these survive view recreation and
        // are shared with the activity's other fragments.
        this.contactsViewModel = new ViewModelProvider(requireActivity()).get(ContactsViewModel.class);
        this.searchViewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        ContactsBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        ConstraintLayout root = current.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * The observer is also unregistered here; onDestroyView has already done so for the last view.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        requireActivity().getContentResolver().unregisterContentObserver(this.contactsObserver);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ContactsBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        binding1.emptyText.setText(getString(R.string.no_saved_contacts));
        this.contactAdapter = new ContactsAdapter();
        ContactsBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        // Without an item animator, list updates appear without change animations.
        binding2.recyclerView.setItemAnimator(null);
        ContactsBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.recyclerView.setAdapter(this.contactAdapter);
        // Start loader 0, or reattach to it if it already exists.
        LoaderManager.getInstance(this).initLoader(0, null, this);
        // With notifyForDescendants false, only changes to this exact URI or its ancestors reach
        // the observer, not changes to URIs below it.
        requireActivity().getContentResolver().registerContentObserver(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, false, this.contactsObserver);
        ContactsAdapter adapter = this.contactAdapter;
        if (adapter != null) {
            // Set after the adapter is created so item clicks go to the fragment's callback.
            adapter.onItemClick = new FragmentCallback(this, 9);
        }
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // id and args are ignored; any loader this fragment asks for runs the same phone query.
        return createLoader();
    }

    /** The rows are read off the main thread; ContactsCursorLoader hands back to it to show them. */
    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // lifecycleScope belongs to the fragment, not its view, so onDestroyView does not cancel a
        // load that is still running.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new ContactsCursorLoader(cursor, this, cursor).load(continuation));
    }

    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
    }
}

package app.contacts.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels.SearchViewModel;

import app.adapters.ContactAdapter;
import app.callbacks.FragmentCallback;
import app.databinding.ContactsBinding;
import app.observers.ContentChangeObserver;
import app.phonenumber.PhoneFormatter;
import app.viewmodels.ContactsViewModel;
import coroutines.y_2;

import java.util.ArrayList;

/**
 * Lists phone contacts through loader 0 and reloads when the contacts provider changes.
 */
public final class ContactsFragment extends BaseContactsFragment implements e1.a_2 {
    public ContactsBinding binding;
    public ContactAdapter contactAdapter;

    public PhoneFormatter contactsHolder;
    public ContactsViewModel contactsViewModel;
    public final ContentChangeObserver contactsObserver;
    public final ArrayList contacts = new ArrayList<>();
    public final ArrayList searchResults = new ArrayList<>();
    public SearchViewModel searchViewModel;

    public ContactsFragment() {
        Handler handler = new Handler(Looper.getMainLooper());
        this.contactsObserver = new ContentChangeObserver(this, handler, 4);
    }

    /**
     * Clears lists and detaches the adapter from the RecyclerView before dropping the binding, so
     * the view does not keep the adapter alive.
     */
    @Override
    public final void A() {
        a0 = true;
        this.searchViewModel = null;
        this.contactsViewModel = null;
        this.contacts.clear();
        this.searchResults.clear();
        this.contactAdapter = null;
        ContactsBinding current = this.binding;
        va.a_2.p(current);
        ((RecyclerView) current.recyclerView).setAdapter(null);
        this.binding = null;
    }

    public final f1.b_2 createLoader() {
        ContactsBinding current = this.binding;
        va.a_2.p(current);
        ((ProgressBar) current.progressBar).setVisibility(0);
        Context applicationContext = P().getApplicationContext();
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // Only these five columns are queried; code reading the cursor depends on this projection.
        return new f1.b_2(applicationContext, uri, new String[]{"lookup", "display_name", "data1", "phonebook_label", "starred"});
    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        va.a_2.s("inflater", inflater);
        this.binding = ContactsBinding.inflate(inflater);
        // View models are scoped to the activity so other fragments share the same instances.
        this.contactsViewModel = new ViewModelProvider(O()).get(ContactsViewModel.class);
        this.searchViewModel = new ViewModelProvider(O()).get(SearchViewModel.class);
        ContactsBinding current = this.binding;
        va.a_2.p(current);
        ConstraintLayout root = current.getRoot();
        va.a_2.r("getRoot(...)", root);
        return root;
    }

    /**
     * The observer is unregistered here because K registers it on every view creation; without
     * this it would stack up.
     */
    @Override
    public final void z() {
        a0 = true;
        O().getContentResolver().unregisterContentObserver(this.contactsObserver);
    }

    @Override
    public final void K(View view) {
        va.a_2.s("view", view);
        ContactsBinding binding1 = this.binding;
        va.a_2.p(binding1);
        ((TextView) binding1.emptyText).setText(m(R.string.no_saved_contacts));
        this.contactAdapter = new ContactAdapter();
        ContactsBinding binding2 = this.binding;
        va.a_2.p(binding2);
        ((RecyclerView) binding2.recyclerView).setItemAnimator(null);
        ContactsBinding binding3 = this.binding;
        va.a_2.p(binding3);
        ((RecyclerView) binding3.recyclerView).setAdapter(this.contactAdapter);
        // Start loader 0, or reattach to it if it already exists.
        e1.f_2 loaderManager = y_2.q(this);
        e1.e_2 loaderState = loaderManager.l;
        if (loaderState.b) {
            throw new IllegalStateException("Called while creating a loader");
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("initLoader must be called on the main thread");
        }
        // An existing loader survives a configuration change; it gets a new observer tied to this
        // view's lifecycle and the old one is removed so results are not delivered twice.
        e1.b_2 loader = (e1.b_2) loaderState.a.d(0, null);
        if (loader == null) {
            loaderManager.X(this, null);
        } else {
            e1.c_2 observer = new e1.c_2(loader.c, this);
            LifecycleOwner lifecycleOwner = loaderManager.k;
            loader.observe(lifecycleOwner, observer);
            e1.c_2 previous = loader.e;
            if (previous != null) {
                loader.removeObserver(previous);
            }
            loader.d = lifecycleOwner;
            loader.e = observer;
        }
        // Only the phone data URI is watched, not descendants.
        O().getContentResolver().registerContentObserver(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, false, this.contactsObserver);
        ContactAdapter adapter = this.contactAdapter;
        if (adapter != null) {
            adapter.onItemClick = new FragmentCallback(this, 9);
        }
    }
}

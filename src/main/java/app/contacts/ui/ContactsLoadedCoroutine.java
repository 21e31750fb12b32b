package app.contacts.ui;

import android.database.Cursor;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.adapters.ContactAdapter;
import app.databinding.ContactsBinding;
import app.parcel.BooleanBoxing;
import app.viewmodels.ContactsViewModel;
import coroutines.x_2;
import coroutines.y_2;

import java.util.ArrayList;

/**
 * Runs once contacts are loaded: updates the empty state, hides the progress bar, publishes
 * results, closes the cursor and destroys loader 0.
 */
public final class ContactsLoadedCoroutine extends qa.i_2 implements wa.p_2 {
    public final Cursor cursor;
    public final ContactsFragment fragment;

    public ContactsLoadedCoroutine(ContactsFragment contactsFragment, Cursor cursor, oa.d_2 continuation) {
        this.fragment = contactsFragment;
        this.cursor = cursor;
        super(2, continuation);
    }

    @Override
    public final oa.d_2 create(Object obj, oa.d_2 continuation) {
        return new ContactsLoadedCoroutine(this.fragment, this.cursor, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContactsLoadedCoroutine contactsLoadedCoroutine = (ContactsLoadedCoroutine) create((x_2) obj, (oa.d_2) obj2);
        ka.k_2 unit = ka.k_2.a;
        contactsLoadedCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        pa.a_2 coroutineSingletons = pa.a_2.COROUTINE_SUSPENDED;
        s2.a_2.N(obj);
        ContactsBinding binding = this.fragment.binding;
        va.a_2.p(binding);
        ((TextView) binding.emptyText).setVisibility(BooleanBoxing.toVisibility(this.fragment.contacts.isEmpty()));
        ContactsBinding binding2 = this.fragment.binding;
        va.a_2.p(binding2);
        ((TextView) binding2.emptyTitle).setVisibility(BooleanBoxing.toVisibility(this.fragment.contacts.isEmpty()));
        ContactsBinding binding3 = this.fragment.binding;
        va.a_2.p(binding3);
        ((ProgressBar) binding3.progressBar).setVisibility(8);
        ContactsViewModel viewModel = this.fragment.contactsViewModel;
        if (viewModel != null) {
            ArrayList arrayList = this.fragment.searchResults;
            va.a_2.s("data", arrayList);
            // postValue is used, so observers get the list on the main thread later, not within
            // this call.
            viewModel.data.postValue(arrayList);
        }
        ContactAdapter adapter = this.fragment.contactAdapter;
        if (adapter != null) {
            adapter.setItems(this.fragment.contacts);
        }
        // The cursor may be null; it is closed here after the adapter has taken the parsed
        // contacts.
        Cursor cursor = this.cursor;
        if (cursor != null) {
            cursor.close();
        }
        // Destroy loader 0 now that its cursor has been consumed.
        e1.e_2 loaderState = y_2.q(this.fragment).l;
        // Loaders cannot be destroyed while one is being created, and only on the main thread.
        if (!loaderState.b) {
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw new IllegalStateException("destroyLoader must be called on the main thread");
            }
            q.l_2 loaders = loaderState.a;
            e1.b_2 loader = (e1.b_2) loaders.d(0, null);
            if (loader != null) {
                // Marks the removed slot as deleted rather than shifting the arrays; the flag asks
                // for compaction on the next access.
                loader.a(true);
                int[] keys = loaders.z;
                int size = loaders.B;
                int index = d7.g_2.f(size, 0, keys);
                if (index >= 0) {
                    Object[] values = loaders.A;
                    Object current = values[index];
                    Object deleted = q.l_2.C;
                    if (current != deleted) {
                        values[index] = deleted;
                        loaders.y = true;
                    }
                }
            }
            return ka.k_2.a;
        }
        throw new IllegalStateException("Called while creating a loader");
    }
}

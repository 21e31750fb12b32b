/*
 * Applies a finished contacts load to a ContactsFragment and then releases it. invokeSuspend shows
 * or hides the empty-state views based on whether the contacts list is empty, hides the progress
 * bar, posts favorites to ContactsViewModel, gives contacts to the adapter, closes the cursor and
 * destroys loader 0. It has no suspension point: invoke builds a fresh instance through create and
 * runs invokeSuspend straight through, returning Unit.
 */
package app.contacts.ui;

import android.database.Cursor;
import android.view.View;

import adapters.ContactsAdapter;

import androidx.loader.app.LoaderManager;

import app.databinding.ContactsBinding;
import app.parcel.BooleanBoxing;
import app.viewmodels.ContactsViewModel;
import app.coroutines.ArityLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class ContactsLoadedCoroutine extends ArityLambda implements Function2<Object, Object, Object> {
    /**
     * May be null; closed at the end of invokeSuspend once the fragment's lists have been used.
     */
    public final Cursor cursor;
    public final ContactsFragment fragment;

    public ContactsLoadedCoroutine(ContactsFragment contactsFragment, Cursor cursor, Continuation continuation) {
        super(2, continuation);
        this.fragment = contactsFragment;
        this.cursor = cursor;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets its own instance with its own continuation; value is ignored.
        return new ContactsLoadedCoroutine(this.fragment, this.cursor, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ContactsLoadedCoroutine contactsLoadedCoroutine = (ContactsLoadedCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The return value is dropped because invokeSuspend always returns Unit without
        // suspending.
        contactsLoadedCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if result carries a failure instead of a value.
        ResultKt.throwOnFailure(result);
        // Every view access below needs the main thread and a live binding; checkNotNull throws if
        // the fragment's view is already destroyed.
        ContactsBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.emptyText.setVisibility(BooleanBoxing.toVisibility(this.fragment.contacts.isEmpty()));
        ContactsBinding binding2 = this.fragment.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.emptyTitle.setVisibility(BooleanBoxing.toVisibility(this.fragment.contacts.isEmpty()));
        ContactsBinding binding3 = this.fragment.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.progressBar.setVisibility(View.GONE);
        // Skipped when onDestroyView has already cleared the view model.
        ContactsViewModel viewModel = this.fragment.contactsViewModel;
        if (viewModel != null) {
            ArrayList favorites = this.fragment.favorites;
            Intrinsics.checkNotNullParameter(favorites, "data");
            viewModel.data.postValue(favorites);
        }
        ContactsAdapter adapter = this.fragment.contactAdapter;
        if (adapter != null) {
            adapter.setItems(this.fragment.contacts);
        }
        Cursor cursor = this.cursor;
        if (cursor != null) {
            cursor.close();
        }
        // Destroy loader 0 now that its cursor has been consumed.
        LoaderManager.getInstance(this.fragment).destroyLoader(0);
        return Unit.INSTANCE;
    }
}

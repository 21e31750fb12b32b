/*
 * A coroutine body that pushes the picker's current country list into its adapter. create makes a
 * fresh copy bound to the same fragment, and invoke runs that copy at once, since invokeSuspend
 * never suspends.
 */
package app.country;

import adapters.ContactsAdapter;

import app.coroutines.ArityLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CountryListUpdater extends ArityLambda implements Function2<Object, Object, Object> {
    public final CountryPickerFragment picker;

    public CountryListUpdater(CountryPickerFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.picker = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CountryListUpdater(this.picker, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CountryListUpdater countryListUpdater = (CountryListUpdater) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        countryListUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed previous step is rethrown here, before the adapter is touched.
        ResultKt.throwOnFailure(result);
        CountryPickerFragment countryPickerFragment = this.picker;
        ContactsAdapter contactsAdapter = countryPickerFragment.adapter;
        // onDestroyView nulls the adapter, so an update that arrives after the view is torn down
        // is dropped.
        if (contactsAdapter != null) {
            contactsAdapter.setItems(countryPickerFragment.countries);
        }
        return Unit.INSTANCE;
    }
}

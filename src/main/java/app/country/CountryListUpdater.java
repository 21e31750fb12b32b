package app.country;

import adapters.ContactsAdapter;

import app.coroutines.ArityLambda;

import continuation.Resumable;

import coroutines.TaskScope;

import functions.TwoArgFunction;

import lang.UnitValue;

import results.ResultUtils;

import suspension.SuspendMarker;

/**
 * Coroutine body that copies the picker's current country list into its adapter; it never
 * suspends, so it finishes in one step.
 */
public final class CountryListUpdater extends ArityLambda implements TwoArgFunction {
    public final CountryPickerFragment picker;

    public CountryListUpdater(CountryPickerFragment fragment, Resumable continuation) {
        super(2, continuation);
        this.picker = fragment;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new CountryListUpdater(this.picker, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a fresh copy bound to the given continuation.
        CountryListUpdater countryListUpdater = (CountryListUpdater) create((TaskScope) obj, (Resumable) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        countryListUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        CountryPickerFragment countryPickerFragment = this.picker;
        ContactsAdapter contactsAdapter = countryPickerFragment.adapter;
        // The adapter is null once the view is destroyed, so a late run does nothing.
        if (contactsAdapter != null) {
            contactsAdapter.setItems(countryPickerFragment.countries);
        }
        return UnitValue.INSTANCE;
    }
}

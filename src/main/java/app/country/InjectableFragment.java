package app.country;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponent;

import app.phonenumber.CountryManager;

import components.ComponentHolder;

import dagger.hilt.android.internal.managers.j_2;

import fixes.ContextFix;

import parcel.ParcelReader;

import sheet.SheetDialogFragment;

import viewmodels.FactoryWrapper;

/**
 * Subclasses must be CountryPickerFragment, because injectOnce casts this to it.
 */
public abstract class InjectableFragment extends SheetDialogFragment implements ComponentHolder {
    public j_2 componentManager;
    public boolean isWrappedContext;
    public volatile dagger.hilt.android.internal.managers.h_2 generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views are inflated against the wrapper context, not the raw activity one.
        return inflater.cloneInContext(new j_2(inflater, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new j_2(super.getContext(), this);
            this.isWrappedContext = ContextFix.isDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        // Both onAttach overloads call this; the flag makes later calls no-ops.
        if (!injected) {
            injected = true;
            CountryPickerInjector component = (CountryPickerInjector) generatedComponent();
            ((CountryPickerFragment) this).preferences = (CountryManager) ((FragmentComponent) component).appComponent.countryManagerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so only one component manager is created.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.h_2(this);
                }
            }
        }
        return this.generatedComponentManager.g();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FactoryWrapper.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, this returns null unless isWrappedContext was already set.
        if (super.getContext() == null && !this.isWrappedContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the callback as handled without calling super.
        called = true;
        j_2 contextWrapper = this.componentManager;
        boolean sameActivity = true;
        // A wrapper already bound to another activity means the fragment was retained across
        // attaches, and checkState then fails.
        if (contextWrapper != null && dagger.hilt.android.internal.managers.h_2.b(contextWrapper) != activity) {
            sameActivity = false;
        }
        ParcelReader.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }
}

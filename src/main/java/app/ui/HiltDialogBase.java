package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponent;
import app.phonenumber.PreferenceStore;

import common.ParcelReader;

import components.ComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import factories.FragmentFactories;

import sheets.SheetDialogFragment;

import support.ContextFlags;

/**
 * Hilt base for ThemeFragment; it builds its context wrapper and component lazily and injects
 * once.
 */
public abstract class HiltDialogBase extends SheetDialogFragment implements ComponentManager {
    public FragmentContextWrapper componentManager;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean hasParentContext;
    public boolean injected = false;

    @Override
    public final LayoutInflater C(Bundle savedInstanceState) {
        LayoutInflater inflater = super.C(savedInstanceState);
        // Inflation uses the Hilt wrapper context, so views inflated by this fragment can reach
        // the fragment's component.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void initComponentManager() {
        if(this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.i(), this);
            // Both reads of the parent context happen only on first creation; later calls keep the
            // first wrapper.
            this.hasParentContext = ContextFlags.isSet(super.i());
        }
    }

    public final void injectIfNeeded() {
        // The flag is set before the component lookup, so injection runs at most once even though
        // both onAttach overloads call this.
        if(!(this.injected)) {
            this.injected = true;
            ThemeFragmentInjector injector = (ThemeFragmentInjector) this.generatedComponent();
            ((ThemeFragment)this).prefs = (PreferenceStore) ((FragmentComponent) injector).appComponent.prefsProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        if(this.generatedComponentManager == null) {
            synchronized(this.componentLock) {
                // Double-checked creation; the field is volatile so other threads see a fully
                // built manager.
                if(this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context i() {
        // Before attachment, with no parent context recorded, null is returned as the base would,
        // rather than a wrapper around nothing.
        if(super.i() == null && !(this.hasParentContext)) {
            return null;
        }

        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity;
        // Marks the lifecycle call as handled without calling the base implementation.
        this.a0 = true;
        FragmentContextWrapper wrapper = this.componentManager;
        if(wrapper == null) {
            sameActivity = true;
        }
        else {
            Activity previous = FragmentComponentManager.findActivity(wrapper);
            sameActivity = activity == previous ? true : false;
        }

        // Re-attaching to a different activity fails, because the wrapper and injected values
        // belong to the first one.
        ParcelReader.checkState(sameActivity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        this.injectIfNeeded();
    }
}

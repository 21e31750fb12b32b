/*
 * Hilt base bottom sheet for ThemeFragment. A wrapped context from FragmentComponentManager backs
 * getContext and inflation, the component is built lazily under a lock, and each onAttach overload
 * initialises the wrapper and then calls injectIfNeeded. Injection reads the preference store from
 * the component and writes it into ThemeFragment.prefs, once per instance.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponent;
import app.phonenumber.PreferenceStore;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltDialogBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean hasParentContext;
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentManager() {
        // Only the first call builds the wrapper and reads the fix flag; both come from the base
        // context at that moment.
        if(this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        // The flag is set before the lookup, so a lookup that throws is not retried on a later
        // attach.
        if(!(this.injected)) {
            this.injected = true;
            // The casts require the component to be a UiFragmentInjector and FragmentComponent and
            // this to be a ThemeFragment; any other type throws ClassCastException.
            UiFragmentInjector injector = (UiFragmentInjector) this.generatedComponent();
            ((ThemeFragment)this).prefs = (PreferenceStore) ((FragmentComponent) injector).appComponent.prefsProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock; the volatile field makes the unlocked read see
        // a completed manager.
        if(this.generatedComponentManager == null) {
            synchronized(this.componentLock) {
                if(this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, with the fix flag unset, there is no context to wrap, so the method
        // returns null.
        if(super.getContext() == null && !(this.hasParentContext)) {
            return null;
        }

        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity;
        // The base implementation only marks the lifecycle call as handled.
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        if(wrapper == null) {
            sameActivity = true;
        }
        else {
            Context previous = FragmentComponentManager.findActivity(wrapper);
            sameActivity = activity == previous;
        }

        // Fails with IllegalStateException if an earlier attach built the wrapper for another
        // activity.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        // This overload skips the same-activity check and goes straight to setup and injection.
        super.onAttach(context);
        this.initComponentManager();
        this.injectIfNeeded();
    }
}

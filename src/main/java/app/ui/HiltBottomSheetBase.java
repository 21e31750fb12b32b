/*
 * Base bottom sheet that wires a fragment into Hilt. It hands out a wrapped context built by
 * FragmentComponentManager, builds the fragment component lazily, and on attach checks that the
 * activity has not changed before fetching the component once. getContext and onGetLayoutInflater
 * both go through the wrapped context, so views and callers see the component-aware context. The
 * injected flag limits the component lookup to the first attach.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBottomSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean hasParentContext;
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflaters cloned here carry the wrapped context, so views inflated for this sheet
        // resolve through it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentManager() {
        // The body runs only once; later calls keep the first wrapper and flag even if the base
        // context changes.
        if(this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built manager, and the second check inside the lock stops two threads from each creating
        // one.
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
        // Returns null before attach unless the fix flag read in initComponentManager is set;
        // otherwise it builds the wrapper on demand and returns it.
        if(super.getContext() == null && !(this.hasParentContext)) {
            return null;
        }

        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity;
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        if(wrapper == null) {
            sameActivity = true;
        }
        else {
            Context previous = FragmentComponentManager.findActivity(wrapper);
            sameActivity = activity == previous;
        }

        // Throws IllegalStateException when the wrapper already belongs to a different activity; a
        // first attach, with no wrapper yet, always passes.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        this.initComponentManager();
        if(!(this.injected)) {
            this.injected = true;
            // The cast throws ClassCastException if the component is not a UiFragmentInjector.
            UiFragmentInjector injector = (UiFragmentInjector) this.generatedComponent();
            // Nothing to inject; only the component is checked.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        if(!(this.injected)) {
            this.injected = true;
            UiFragmentInjector injector = (UiFragmentInjector) this.generatedComponent();
            // Nothing to inject; only the component is checked.
            injector.getClass();
        }
    }
}

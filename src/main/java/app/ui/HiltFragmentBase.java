/*
 * Hilt base for PrivacyDialogFragment, built on DialogFragment. It supplies a component-aware
 * wrapped context for getContext and layout inflation, creates the fragment component lazily, and
 * on attach fills PrivacyDialogFragment.items from the component's privacyItemsProvider. The view
 * model factory is routed through Hilt's default fragment factory, which wraps the one from the
 * superclass.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import java.util.List;

/** A base Hilt Fragment with Hilt injection capabilities **/
public abstract class HiltFragmentBase extends DialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Context wrapper that stays null until initComponentManager first runs.
     */
    public ContextWrapper componentManager;

    public final Object componentLock = new Object();

    public volatile FragmentComponentManager generatedComponentManager;

    /**
     * Set from the fix flag when the wrapper is built; when true, getContext builds the wrapper
     * even without a base context.
     */
    public boolean hasParentContext;

    /**
     * Set before the component lookup, so injection runs at most once per instance even across
     * repeated attaches.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Lazily initialize the fragment's context wrapper.
     */
    public final void initComponentManager() {
        if(componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects the privacy items on the first call only.
     */
    public final void injectIfNeeded() {
        if(!injected) {
            injected = true;
            // Requires the component to be a UiInjector and FragmentComponent and this to be a
            // PrivacyDialogFragment; any other type throws ClassCastException.
            UiInjector injector = (UiInjector) generatedComponent();
            ((PrivacyDialogFragment)this).items =
                    (List)((FragmentComponent)injector).appComponent.privacyItemsProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the field is volatile, so a thread that skips the lock never
        // sees a half-built manager.
        if(generatedComponentManager == null) {
            synchronized(componentLock) {
                if(generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if(super.getContext() == null && !hasParentContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when no wrapper exists, or when the wrapper's activity is
        // the same instance; otherwise it throws IllegalStateException.
        Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager)
                        == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectIfNeeded();
    }
}

package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponent;

import common.ParcelReader;

import components.ComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import factories.FragmentFactories;

import java.util.List;

import support.ContextFlags;

/** A base Hilt Fragment with Hilt injection capabilities **/
public abstract class HiltFragmentBase extends DialogFragment implements ComponentManager {

    /**
     * Created on first use, and kept afterwards even if the fragment detaches.
     */
    public FragmentContextWrapper componentManager;

    public final Object componentLock = new Object();

    public volatile FragmentComponentManager generatedComponentManager;

    public boolean hasParentContext;

    public boolean injected = false;

    @Override
    public final LayoutInflater C(Bundle bundle) {
        LayoutInflater inflater = super.C(bundle);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    /**
     * Lazily initialize the {@link FragmentContextWrapper}.
     */
    public final void initComponentManager() {
        if(componentManager == null) {
            componentManager = new FragmentContextWrapper(super.i(), this);
            hasParentContext = ContextFlags.isSet(super.i());
        }
    }

    /**
     * Injects the privacy items on the first call only.
     */
    public final void injectIfNeeded() {
        if(!injected) {
            injected = true;
            // The casts tie this base to PrivacyDialogFragment; any other subclass would fail
            // here.
            PrivacyDialogInjector injector = (PrivacyDialogInjector) generatedComponent();
            ((PrivacyDialogFragment)this).items =
                    (List)((FragmentComponent)injector).appComponent.privacyItemsProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        if(generatedComponentManager == null) {
            synchronized(componentLock) {
                if(generatedComponentManager == null) {
                    // Checked again under the lock so that two threads cannot each create a
                    // manager.
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context i() {
        // Returns null while unattached and with no parent context, so callers can tell the
        // fragment is not yet attached.
        if(super.i() == null && !hasParentContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the lifecycle call as handled without calling the base implementation.
        a0 = true;
        // Retaining the fragment across activities is rejected, because the wrapper holds the old
        // activity.
        ParcelReader.checkState(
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

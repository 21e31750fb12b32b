package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.ParcelReader;

import components.ComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import factories.FragmentFactories;

import sheets.SheetDialogFragment;

import support.ContextFlags;

/**
 * Hilt base for SuggestNameDialog; injection is done inline in both onAttach overloads instead of
 * through a shared method.
 */
public abstract class HiltBottomSheetBase extends SheetDialogFragment implements ComponentManager {
    public FragmentContextWrapper componentManager;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean hasParentContext;
    public boolean injected = false;

    @Override
    public final LayoutInflater C(Bundle savedInstanceState) {
        LayoutInflater inflater = super.C(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void initComponentManager() {
        if(this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.i(), this);
            this.hasParentContext = ContextFlags.isSet(super.i());
        }
    }

    @Override
    public final Object generatedComponent() {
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
        return FragmentFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context i() {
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

        // A second attach must be to the same activity the wrapper was built for.
        ParcelReader.checkState(sameActivity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        this.initComponentManager();
        if(!(this.injected)) {
            this.injected = true;
            // Looking up the component still forces it to be built on first attach.
            SuggestNameInjector injector = (SuggestNameInjector) this.generatedComponent();
            SuggestNameDialog dialog = (SuggestNameDialog) this;
            // Nothing to inject; only the component is checked.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        // The injected flag keeps this block to one run across both attach paths.
        if(!(this.injected)) {
            this.injected = true;
            SuggestNameInjector injector = (SuggestNameInjector) this.generatedComponent();
            SuggestNameDialog dialog = (SuggestNameDialog) this;
            // Nothing to inject; only the component is checked.
            injector.getClass();
        }
    }
}

/*
 * Gives SearchFragment Hilt component injection: on attach it wraps the host context, then sets
 * prefs and phoneFormatter from the AppComponent providers, once. generatedComponent creates a
 * single FragmentComponentManager lazily under componentLock and returns its component.
 * injectFragment casts that component to ContactsInjector and FragmentComponent to reach the
 * providers. getContext and onGetLayoutInflater hand out the wrapped context, and
 * getDefaultViewModelProviderFactory wraps the default factory with Hilt's. Injected fields are
 * set only after onAttach.
 */
package app.contacts.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.di.AppComponent;
import app.di.FragmentComponent;

public abstract class HiltDualInjectFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * volatile, so the first unlocked read in generatedComponent never sees a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManagerHolder;
    public boolean disableGetContext;
    public final Object componentLock = new Object();

    public ContextWrapper componentContext;
    /**
     * Stays true after the first injection, so the second onAttach overload does not fetch the
     * providers again.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through the wrapped context lets inflated views reach the fragment component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initializeComponentContext() {
        // Runs once; both getContext and the onAttach overloads call it, and later calls keep the
        // first wrapper.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment(){
        // inject the dependencies only once
        if (!injected) {
            injected = true;

            ContactsInjector searchComponent = (ContactsInjector) this.generatedComponent();
            // This cast only succeeds when the runtime class is SearchFragment; any other subclass
            // throws ClassCastException here.
            SearchFragment searchFragment = (SearchFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) searchComponent;
            AppComponent appComponent = fragmentComponent.appComponent;
            // Both fields are set during onAttach, before SearchFragment.onViewCreated reads prefs
            // without a null check.
            searchFragment.prefs = (app.phonenumber.PreferenceStore) appComponent.prefsProvider.get();
            searchFragment.phoneFormatter = (app.phonenumber.PhoneFormatter) appComponent.phoneFormatterProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the holder is null; the second check inside it stops two
        // threads from each creating a manager.
        if (componentManagerHolder == null) {
            synchronized (componentLock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, unless disableGetContext is set, in which case the wrapper
        // is returned even without a host context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext=this.componentContext;
        // A first attach passes because componentContext is null; re-attaching to another activity
        // throws IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        // The Activity and Context overloads both run init then inject, and the injected flag
        // limits injection to one pass.
        super.onAttach(context);
        initializeComponentContext();
        injectFragment();
    }

}

/*
 * Activity-level dependency component. It injects activities from the app component's shared
 * providers, creates fragment components and supplies the view-model factory. It is built from an
 * AppComponent and a RetainedComponent. Fragment components keep this instance and the app
 * component, and the view-model builder creates ViewModelFactories from the app and retained
 * components. Injection methods only assign fields, so they rely on the providers that the
 * AppComponent constructor has already set.
 */
package app.di;

import app.main.MainActivityInjector;
import app.main.MainScreenInjector;
import app.main.MainStateInjector;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.contact_look.ContactLookActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.dao.BlockingDao;

import app.phonenumber.PhoneFormatter;
import app.phonenumber.PreferenceStore;

import contactlook.ui.ContactLookupInjector;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;

import home.ui.HomeInjector;

import screens.ScreenInjector;
import screens.ScreenViewInjector;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Holds the app and retained components it was created from. selfRef is always this same instance,
 * assigned at construction.
 */
public final class ActivityComponent implements MainActivityInjector, MainScreenInjector, MainStateInjector,
        ContactLookupInjector, HomeInjector, ScreenInjector, ScreenViewInjector, DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent,
        dagger.hilt.android.components.ActivityComponent {
    public final ActivityComponent selfRef = this;
    public final AppComponent appComponent;
    public final RetainedComponent retainedComponent;
    public ActivityComponent(AppComponent appComponent, RetainedComponent retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public void injectContactLookActivity(ContactLookActivity activity) {
        // AppComponent wraps these providers in DoubleCheck, so every activity gets the same
        // prefs, formatter and DAO instances.
        activity.prefs = (PreferenceStore) appComponent.prefsProvider.get();
        activity.phoneLib = (PhoneFormatter) appComponent.phoneFormatterProvider.get();
        activity.blockingDao = (BlockingDao) appComponent.blockingDaoProvider.get();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The builder ignores the fragment passed in; every build returns a new FragmentComponent
        // tied to this activity component.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                return new FragmentComponent(appComponent, ActivityComponent.this);
            }
        };
    }

    /** The view models that the view-model component builds; any other goes to the default factory. */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // savedStateHandle discards its argument and build creates a new ViewModelFactories each
        // time, so the handle is not passed into ViewModelFactories.
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder() {
            @Override
            public ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ViewModelComponent build() {
                return new ViewModelFactories(appComponent, retainedComponent);
            }
        };
        // The default factory gets the application from the app component's context module, a set
        // of names copied from VIEW_MODELS and the builder above. The cast requires the module's
        // context to be an Application.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                (android.app.Application) ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.module),
                new HashSet<>(Arrays.asList(ViewModelFactories.VIEW_MODELS)), builder);
    }

    /**
     * Empty: MainActivity receives no injected fields.
     */
    @Override
    public void injectMainActivity(com.zennonia.callingapp.callerid.mobiletracker.findmyphone.MainActivity activity) {
    }

    @Override
    public void injectStartActivity(com.zennonia.callingapp.callerid.mobiletracker.findmyphone.StartActivity activity) {
        // Like the other injectors, this reads the shared prefs from the app component; the
        // retained component is not consulted.
        activity.prefs = (app.phonenumber.PreferenceStore) appComponent.prefsProvider.get();
    }

    @Override
    public void injectUserCountryActivity(com.zennonia.callingapp.callerid.mobiletracker.findmyphone.UserCountryActivity activity) {
        // The country manager and prefs both come from app-wide providers.
        activity.countryManage = (app.phonenumber.CountryManager) appComponent.countryManagerProvider.get();
        activity.prefs = (app.phonenumber.PreferenceStore) appComponent.prefsProvider.get();
    }

    @Override
    public void injectHomeActivity(com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.HomeActivity activity) {
        activity.prefs = (app.phonenumber.PreferenceStore) appComponent.prefsProvider.get();
    }

    @Override
    public void injectAddBlockActivity(com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.blocking.AddBlockActivity activity) {
        activity.blockingDao = (com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.dao.BlockingDao) appComponent.blockingDaoProvider.get();
        // The field named presenter receives the same PhoneFormatter instance that other screens
        // get as phoneLib.
        activity.presenter = (app.phonenumber.PhoneFormatter) appComponent.phoneFormatterProvider.get();
    }

    @Override
    public void injectBlockListActivity(com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.blocking.BlockListActivity activity) {
        // Only the blocking DAO is injected here.
        activity.blockingDao = (com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.dao.BlockingDao) appComponent.blockingDaoProvider.get();
    }
}

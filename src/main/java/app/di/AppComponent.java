/*
 * Application-wide dependency component that owns one provider per shared dependency and creates
 * retained components. Every provider is a DependencyProvider selected by index and wrapped in
 * DoubleCheck, so each dependency is created on the first get and then reused. Activity, fragment
 * and view-model components reach these providers through the appComponent they hold. It also
 * injects the CallReceiver and supplies an empty set for the fragment-context flag.
 */
package app.di;

import app.blocking.BlockingInjector;

import dagger.internal.DoubleCheck;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Provider;

import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

import java.util.Collections;
import java.util.Set;

public final class AppComponent implements ApplicationInjector, BlockingInjector, FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    public final AppComponent selfRef = this;
    public final ApplicationContextModule module;
    /**
     * These provider fields are not final and start null; only the constructor fills them.
     */
    public Provider phoneFormatterProvider;
    public Provider phoneNumberUtilProvider;
    public Provider telephonyManagerProvider;
    public Provider privacyItemsProvider;
    public Provider apiInterfaceProvider;
    public Provider apiClientProvider;
    public Provider carrierMapperProvider;
    public Provider offlineGeocoderProvider;
    public Provider prefsProvider;
    public Provider sharedPreferencesProvider;
    public Provider blockingContextProvider;
    public Provider blockingDaoProvider;
    public Provider appDatabaseProvider;
    public Provider countryManagerProvider;
    /**
     * Each field wraps the DependencyProvider with the matching index; for example,
     * sharedPreferencesProvider is
     * built with index 5. The assignment order differs from the index order. Because this is
     * passed before construction finishes, any provider field not yet assigned is still null, so
     * DependencyProvider must not read them in its own constructor.
     */
    public AppComponent(ApplicationContextModule applicationModule) {
        // ActivityComponent later reads module to get the application context.
        this.module = applicationModule;
        this.phoneNumberUtilProvider = DoubleCheck.provider(new DependencyProvider(this, 1));
        this.carrierMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 2));
        this.offlineGeocoderProvider = DoubleCheck.provider(new DependencyProvider(this, 3));
        this.sharedPreferencesProvider = DoubleCheck.provider(new DependencyProvider(this, 5));
        this.prefsProvider = DoubleCheck.provider(new DependencyProvider(this, 4));
        this.phoneFormatterProvider = DoubleCheck.provider(new DependencyProvider(this, 0));
        this.appDatabaseProvider = DoubleCheck.provider(new DependencyProvider(this, 8));
        this.blockingDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 7));
        this.blockingContextProvider = DoubleCheck.provider(new DependencyProvider(this, 6));
        this.telephonyManagerProvider = DoubleCheck.provider(new DependencyProvider(this, 10));
        this.countryManagerProvider = DoubleCheck.provider(new DependencyProvider(this, 9));
        this.privacyItemsProvider = DoubleCheck.provider(new DependencyProvider(this, 11));
        this.apiClientProvider = DoubleCheck.provider(new DependencyProvider(this, 13));
        // apiClientProvider is assigned just before apiInterfaceProvider, which ViewModelProvider2
        // reads for every view model.
        this.apiInterfaceProvider = DoubleCheck.provider(new DependencyProvider(this, 12));
    }

    @Override
    public void injectCallerID(com.zennonia.callingapp.callerid.mobiletracker.findmyphone.app.CallerID callerID) {
    }

    @Override
    public void injectCallReceiver(com.zennonia.callingapp.callerid.mobiletracker.findmyphone.services.CallReceiver receiver) {
        // Both values come from DoubleCheck providers, so each receiver gets the shared formatter
        // and blocking context, not new ones.
        receiver.setPhoneLib((app.phonenumber.PhoneFormatter) phoneFormatterProvider.get());
        receiver.setBlockingContext((app.blocking.BlockingContext) blockingContextProvider.get());
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // Returns the shared immutable empty set, so no flag values are contributed here.
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each build returns a new RetainedComponent over this app component, and that component
        // makes its own lifecycle provider.
        return () -> new RetainedComponent(this);
    }
}

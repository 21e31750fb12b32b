package app.di;

import app.main.MainActivityInjector;
import app.main.MainScreenInjector;
import app.main.MainStateInjector;

import contactlook.ui.ContactLookupInjector;

import generated.ComponentMarker;

import home.ui.HomeInjector;

import screens.ScreenInjector;
import screens.ScreenViewInjector;

import scopes.ActivityEntryPoint;

/**
 * Holds the app and service components it was created from. selfRef is always this same instance,
 * assigned at construction.
 */
public final class ActivityComponent implements MainActivityInjector, MainScreenInjector, MainStateInjector,
        ContactLookupInjector, HomeInjector, ScreenInjector, ScreenViewInjector, ActivityEntryPoint,
        dagger.hilt.android.internal.managers.i_2, ComponentMarker {
    public final ActivityComponent selfRef = this;
    public final AppComponent appComponent;
    public final ServiceComponent serviceComponent;
    public ActivityComponent(AppComponent appComponent, ServiceComponent serviceComponent) {
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponent;
    }
}

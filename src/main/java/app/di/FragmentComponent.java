package app.di;

import app.contacts.ui.ContactDetailsInjector;
import app.contacts.ui.ContactListInjector;
import app.contacts.ui.ContactsInjector;
import app.country.CountryInjector;
import app.ui.UiFragmentInjector;
import app.ui.UiInjector;
import app.ui.UiViewInjector;

import generated.ComponentMarker;

import scopes.FragmentEntryPoint;

/**
 * Built from an AppComponent and an ActivityComponent. The constructor only stores both references
 * and does no other work.
 */
public final class FragmentComponent implements CountryInjector, UiInjector, UiViewInjector, UiFragmentInjector,
        ContactsInjector, ContactListInjector, ContactDetailsInjector, FragmentEntryPoint, ComponentMarker {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;
    public FragmentComponent(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }
}

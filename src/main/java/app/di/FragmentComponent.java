/*
 * Fragment-level component that ActivityComponent's fragment builder creates from the app
 * component and that activity component. Its only method hands view-model factory requests to the
 * activity component. A fragment's view models therefore come from the same VIEW_MODELS set and
 * builder as its activity's.
 */
package app.di;

import app.contacts.ui.ContactDetailsInjector;
import app.contacts.ui.ContactListInjector;
import app.contacts.ui.ContactsInjector;
import app.country.CountryInjector;
import app.ui.UiFragmentInjector;
import app.ui.UiInjector;
import app.ui.UiViewInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;


public final class FragmentComponent implements CountryInjector, UiInjector, UiViewInjector, UiFragmentInjector,
        ContactsInjector, ContactListInjector, ContactDetailsInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent,
        dagger.hilt.android.components.FragmentComponent {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;
    public FragmentComponent(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a new factory through the activity component.
        return activityComponent.getHiltInternalFactoryFactory();
    }
}

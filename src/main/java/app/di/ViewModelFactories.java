/*
 * Creates one provider per view model and exposes them as a map from class name to provider for
 * Hilt's view-model factory. Each ViewModelProvider2 index matches its name's position in
 * VIEW_MODELS, which keeps the map keys and the built classes aligned. Reordering the array
 * without changing the indices would map a name to the wrong view model.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;


public final class ViewModelFactories implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent,
        dagger.hilt.android.components.ViewModelComponent {
    /** The view models built here, in the order of ViewModelProvider2's indices. */
    public static final String[] VIEW_MODELS = {
        "com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels.ReportViewModel",
        "com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels.SearchViewModel",
        "com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels.SuggestViewModel"};

    public ViewModelProvider2 reportProvider;
    public ViewModelProvider2 searchProvider;
    public ViewModelProvider2 suggestProvider;
    public ViewModelFactories(AppComponent appComponent, RetainedComponent retainedComponent) {
        this.reportProvider = new ViewModelProvider2(appComponent, 0);
        this.searchProvider = new ViewModelProvider2(appComponent, 1);
        this.suggestProvider = new ViewModelProvider2(appComponent, 2);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // A new map is built on each call. The providers are not DoubleCheck-wrapped, so each get
        // creates a new view model.
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        map.put(VIEW_MODELS[0], (Provider) reportProvider);
        map.put(VIEW_MODELS[1], (Provider) searchProvider);
        map.put(VIEW_MODELS[2], (Provider) suggestProvider);
        return map;
    }
}

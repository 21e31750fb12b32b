package app.di;

import generated.ComponentMarker;

import scopes.ViewModelEntryPoint;

public final class ViewModelFactories implements ViewModelEntryPoint, ComponentMarker {
    public ViewModelProvider2 reportProvider;
    public ViewModelProvider2 searchProvider;
    public ViewModelProvider2 suggestProvider;
    /**
     * Indices 0, 1 and 2 must match ViewModelProvider2's switch. Each get builds a new view model.
     */
    public ViewModelFactories(AppComponent appComponent, ServiceComponent serviceComponent) {
        this.reportProvider = new ViewModelProvider2(appComponent, 0);
        this.searchProvider = new ViewModelProvider2(appComponent, 1);
        this.suggestProvider = new ViewModelProvider2(appComponent, 2);
    }
}

package app.di;

import caching.CachedProvider;

import generated.ComponentMarker;

import inject.Provider;

import service.ServiceEntryPoint;

public final class ServiceComponent implements ServiceEntryPoint, dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.f_2, ComponentMarker {
    public final ServiceComponent selfRef = this;
    public final AppComponent appComponent;
    public Provider objectProvider;
    public ServiceComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Each ServiceComponent wraps its own new ObjectProvider, so this provider is never shared
        // between components.
        this.objectProvider = CachedProvider.of(new ObjectProvider());
    }
}

package app.di;

import app.blocking.BlockingInjector;

import caching.CachedProvider;

import com.google.android.gms.internal.ads.vh1;

import generated.ComponentMarker;

import inject.Provider;

import singleton.SingletonEntryPoint;

public final class AppComponent implements ApplicationInjector, BlockingInjector, SingletonEntryPoint,
        dagger.hilt.android.internal.managers.d_2, ComponentMarker {
    public final AppComponent selfRef = this;
    public final vh1 applicationModule;
    public Provider provider0;
    public Provider provider1;
    public Provider provider10;
    public Provider provider11;
    public Provider provider12;
    public Provider provider13;
    public Provider provider2;
    public Provider provider3;
    public Provider provider4;
    public Provider provider5;
    public Provider provider6;
    public Provider provider7;
    public Provider provider8;
    public Provider provider9;
    /**
     * Each field wraps the DependencyProvider with the matching index; for example, provider5 is
     * built with index 5. The assignment order differs from the index order. Because this is
     * passed before construction finishes, any provider field not yet assigned is still null, so
     * DependencyProvider must not read them in its own constructor.
     */
    public AppComponent(vh1 applicationModule) {
        this.applicationModule = applicationModule;
        this.provider1 = CachedProvider.of(new DependencyProvider(this, 1));
        this.provider2 = CachedProvider.of(new DependencyProvider(this, 2));
        this.provider3 = CachedProvider.of(new DependencyProvider(this, 3));
        this.provider5 = CachedProvider.of(new DependencyProvider(this, 5));
        this.provider4 = CachedProvider.of(new DependencyProvider(this, 4));
        this.provider0 = CachedProvider.of(new DependencyProvider(this, 0));
        this.provider8 = CachedProvider.of(new DependencyProvider(this, 8));
        this.provider7 = CachedProvider.of(new DependencyProvider(this, 7));
        this.provider6 = CachedProvider.of(new DependencyProvider(this, 6));
        this.provider10 = CachedProvider.of(new DependencyProvider(this, 10));
        this.provider9 = CachedProvider.of(new DependencyProvider(this, 9));
        this.provider11 = CachedProvider.of(new DependencyProvider(this, 11));
        this.provider13 = CachedProvider.of(new DependencyProvider(this, 13));
        this.provider12 = CachedProvider.of(new DependencyProvider(this, 12));
    }
}

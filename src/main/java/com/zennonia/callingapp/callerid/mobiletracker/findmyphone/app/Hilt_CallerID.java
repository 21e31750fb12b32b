/*
 * Gives the application class a lazily built Hilt application component through
 * generatedComponent, which delegates to componentManager. onCreate fetches that component once,
 * before AppOpenApplication's own onCreate runs.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.app;

import com.example.app.ads.helper.openad.AppOpenApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import e.ComponentFactory;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di.AppComponent;

public abstract class Hilt_CallerID extends AppOpenApplication implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentFactory(this, 29));
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override // android.app.Application
    public void onCreate() {
        // The injected flag means a repeated onCreate on the same object skips the component
        // fetch. getClass on the result throws NullPointerException if the component came back
        // null.
        if (!this.injected) {
            this.injected = true;
            // The component has no members to inject into CallerID.
            AppComponent component = (AppComponent) generatedComponent();
            component.getClass();
        }
        super.onCreate();
    }
}

/*
 * Supplies the application's component on request: get() switches on the kind given at
 * construction and, for 29, builds a new AppComponent around an ApplicationContextModule wrapping
 * the stored application.
 */
package e;

import android.app.Application;

import app.di.AppComponent;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Builds a component for the application it was created with; kind 29 is the app component.
 */
public final class ComponentFactory implements ComponentSupplier {
    public final Application application;
    public final int kind;

    public ComponentFactory(Application application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 29:
                return new AppComponent(new ApplicationContextModule(this.application));
            default:
                // Any other kind is treated as impossible and fails with the kind as the message.
                throw new AssertionError(this.kind);
        }
    }
}

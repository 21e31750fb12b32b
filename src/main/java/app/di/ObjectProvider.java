package app.di;

import javax.inject.Provider;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

public final class ObjectProvider implements Provider {
    @Override
    public final Object get() {
        // Builds a new retained lifecycle on every call; ServiceComponent wraps this provider in
        // DoubleCheck.
        return ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
    }
}

package app.di;

import javax.inject.Provider;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

/**
 * Unscoped: each get() makes a new lifecycle, so callers must memoize it to keep one per
 * component.
 */
public final class RetainedLifecycleProvider implements Provider {
    @Override
    public final Object get() {
        // Builds a new retained lifecycle on every call; RetainedComponent wraps this provider in
        // DoubleCheck.
        return ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
    }
}

/*
 * Component that builds activity components and holds one retained lifecycle. Each activity
 * component it builds shares this instance and the app component. getActivityRetainedLifecycle
 * returns one lifecycle object per retained component, created on the first call by its
 * DoubleCheck-wrapped provider.
 */
package app.di;

import dagger.internal.DoubleCheck;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Provider;

import dagger.hilt.android.components.ActivityRetainedComponent;

public final class RetainedComponent implements ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final RetainedComponent selfRef = this;
    public final AppComponent appComponent;
    public Provider lifecycleProvider;
    public RetainedComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Each RetainedComponent wraps its own new lifecycle provider, so that provider is never shared
        // between components.
        this.lifecycleProvider = DoubleCheck.provider(new RetainedLifecycleProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(android.app.Activity activity) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return new ActivityComponent(appComponent, RetainedComponent.this);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast matches what RetainedLifecycleProvider returns. Repeated calls return the same
        // lifecycle because of DoubleCheck.
        return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }
}

/*
 * Base activity that links Hilt dependency injection with AppCompatActivity. Its constructor
 * registers a context-available listener. The activity component manager is created on the first
 * generatedComponent call and reused after that. The default ViewModel factory is wrapped in
 * Hilt's activity factory.
 */
package home.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import appcompat.ContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public InjectableActivity() {
        // The listener is registered in the constructor so that it is already in place when the
        // activity's context becomes available during creation.
        addOnContextAvailableListener(new ContextAvailableListener(this, 5));
    }

    /**
     * The field is volatile so that the unlocked null check in generatedComponent sees a fully
     * built manager published by another thread.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;


    // Creates the component manager lazily with double-checked locking.
    @NonNull
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the AppCompat default factory, so ViewModels not handled
        // by Hilt still fall back to the default one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

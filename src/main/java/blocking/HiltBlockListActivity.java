/*
 * Base of the block list screen. Its constructor registers a context listener of kind 7, which
 * fetches the generated component and injects the activity the first time a context is available.
 * The component manager is built lazily, with one lock and a volatile field guarding against two
 * threads creating it at once.
 */
package blocking;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import appcompat.ContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Activity base of the block list: injects it once it has a context (listener kind 7).
 */
public abstract class HiltBlockListActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * ContextAvailableListener flips this before injecting, which keeps injection to a single run
     * per instance.
     */
    public boolean injected = false;

    public HiltBlockListActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 7));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

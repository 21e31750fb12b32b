/*
 * Base of the add-a-block screen. Its constructor registers a context listener of kind 6, and that
 * listener calls generatedComponent and injects the activity once. The component manager is
 * created lazily under double-checked locking, and the volatile field ensures a thread that sees
 * it non-null sees it fully built.
 */
package blocking;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import appcompat.ContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Activity base of the add-a-block screen: injects it once it has a context (listener kind 6).
 */
public abstract class HiltAddBlockActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by ContextAvailableListener just before injecting, so injection runs at most once per
     * instance.
     */
    public boolean injected = false;

    public HiltAddBlockActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 6));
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

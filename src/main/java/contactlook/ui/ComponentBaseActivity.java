package contactlook.ui;

import androidx.lifecycle.ViewModelProvider;

import compat.ActivityCallback;
import compat.BaseCompatActivity;
import components.ComponentHolder;
import factories.ViewModelFactories;

/**
 * Base activity that lazily creates its dependency component and supplies the view model factory.
 */
public abstract class ComponentBaseActivity extends BaseCompatActivity implements ComponentHolder {
    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ComponentBaseActivity() {
        addContextListener(new ActivityCallback(this, 4));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the volatile field ensures other threads see a fully built
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.b_2(this);
                }
            }
        }
        // Every call returns the component from the single shared manager.
        return this.componentManager.g();
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be built through the component.
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }
}

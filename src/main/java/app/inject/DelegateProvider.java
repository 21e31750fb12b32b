package app.inject;

import ads.RegistryDispatcher;

import providers.Deferred;
import providers.Listener;
import providers.Provider;

/**
 * A Provider implementation whose delegate can be provided later.
 *
 * While no delegate is present, listeners passed to {@link #addListener} are chained onto the handler;
 * once a delegate is present they are called with it directly.
 */
public final class DelegateProvider<T> implements Deferred<T>, Provider<T> {

    public static final PhoneLib UNINITIALIZED = new PhoneLib(1);

    public static final RegistryDispatcher DEFAULT_HANDLER = new RegistryDispatcher(18);

    public volatile Provider<T> delegate;

    public Listener<T> handler;

    public DelegateProvider(RegistryDispatcher handler, Provider<T> delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    @Override
    public void addListener(Listener<T> listener) {
        Provider<T> provider = delegate;

        // Fast path without locking once a delegate has been set.
        if (provider != UNINITIALIZED) {
            listener.onAvailable(provider);
            return;
        }

        Provider<T> resolved = null;
        synchronized (this) {
            // The delegate is read again under the lock because it may have been set after the
            // unlocked read.
            provider = delegate;

            if (provider != UNINITIALIZED) {
                resolved = provider;
            } else {
                Listener<T> oldListener = this.handler;
                // The replacement handler is built from the previous handler and this listener, so
                // earlier listeners stay chained.
                this.handler = new androidx.fragment.app.f_2(oldListener, 4, listener);
            }
        }

        // The listener is called outside the lock.
        if (resolved != null) {
            listener.onAvailable(provider);
        }
    }

    @Override
    public T get() {
        return delegate.get();
    }
}

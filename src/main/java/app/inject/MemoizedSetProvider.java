package app.inject;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import providers.Provider;

/**
 * A Provider<Set<T>> implementation that aggregates its output from a Collection of injected Provider<T> instances.
 *
 * The set returned by this provider is thread-safe and unmodifiable.
 *
 * The values are collected only once, on the first call to {@code get()}.
 */
public final class MemoizedSetProvider<T> implements Provider<Set<T>> {

    public volatile Set<T> values = null;
    public volatile Set<Provider<T>> providers = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public MemoizedSetProvider(Collection<Provider<T>> providers) {
        // Copied into a concurrent set, so a provider passed twice contributes only once.
        this.providers.addAll(providers);
    }

    @Override
    public Set<T> get() {

        // providers is cleared only once populate has finished, so no caller sees a set that is
        // still being filled, and a populate that failed runs again.
        if (providers != null) {
            synchronized (this) {
                if (providers != null) {
                    values = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    populate();
                }
            }
        }

        // Each call returns a fresh read-only view, but the backing set is filled only once.
        return Collections.unmodifiableSet(values);
    }

    public synchronized void populate() {
        for (Provider<T> provider : providers) {
            // ConcurrentHashMap rejects null keys, so a provider returning null throws here.
            values.add(provider.get());
        }
        // providers is null afterwards, so populate must not run a second time.
        providers = null;
    }
}

package app.di;

import inject.Provider;

import scopes.RetainedState;

public final class ObjectProvider implements Provider {
    @Override
    public final Object get() {
        // Builds a new RetainedState on every call; ServiceComponent wraps this provider in
        // CachedProvider.
        return new RetainedState();
    }
}

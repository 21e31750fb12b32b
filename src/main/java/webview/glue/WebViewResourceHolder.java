/*
 * Holds a default event bus, an empty pending-callback list and an IndexedStore(9) session store,
 * all assigned before a ProviderReadyHandler for this holder is registered with the provider. A
 * handler that runs at once therefore sees initialized fields. The provider must be a LazyDeferred
 * or the cast fails.
 */
package webview.glue;

import java.util.ArrayList;

import bus.DefaultEventBus;
import bus.EventBus;

import component.LazyDeferred;

import provider.DeferredProvider;

import session.SessionStore;

import stores.IndexedStore;

public final class WebViewResourceHolder {
    public volatile EventBus eventBus;
    public final ArrayList pendingCallbacks;
    public volatile SessionStore sessionStore;

    public WebViewResourceHolder(DeferredProvider provider) {
        DefaultEventBus defaultBus = new DefaultEventBus();
        IndexedStore store = new IndexedStore(9);
        this.eventBus = defaultBus;
        this.pendingCallbacks = new ArrayList<>();
        this.sessionStore = store;
        ProviderReadyHandler handler = new ProviderReadyHandler(this);
        ((LazyDeferred) provider).whenAvailable(handler);
    }

}

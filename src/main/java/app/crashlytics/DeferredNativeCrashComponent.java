/*
 * Stands in for a native crash component that may not exist yet. Queries go to the component held
 * in delegate when one is set, and fall back to a no-op answer otherwise. Opening a native session
 * is not run directly: it is wrapped in a task and handed to the provider's whenAvailable. The
 * constructor also registers a callback with the provider.
 */
package app.crashlytics;

import android.util.Log;

import callbacks.IndexedCallback;

import common.RolloutInfo;

import deferred.DeferredProvider;

import java.util.concurrent.atomic.AtomicReference;

import provider.ComponentProvider;

import settings.SessionSettings;

import tasks.NativeSessionTask;

/** Crash handling implementation which defers to its delegate, if present. */
public final class DeferredNativeCrashComponent implements NativeCrashComponent {
    /**
     * Shared empty settings that getSettings returns while no delegate is set.
     */
    public static final SessionSettings NO_OP = new SessionSettings();

    public final ComponentProvider handler;
    /**
     * Starts null. The atomic reference lets readers on any thread see a delegate once it is
     * stored, and every query treats null as no component.
     */
    public final AtomicReference<NativeCrashComponent> delegate = new AtomicReference<>(null);

    /**
     * handler must be a DeferredProvider, or the cast below throws ClassCastException.
     */
    public DeferredNativeCrashComponent(ComponentProvider handler) {
        this.handler = handler;

        final IndexedCallback onAvailable = new IndexedCallback( this, 12);
        ((DeferredProvider) handler).whenAvailable( onAvailable);
    }

    public final SessionSettings getSettings(String sessionId) {
        NativeCrashComponent current = this.delegate.get();
        return current == null ? NO_OP : current.getSettings(sessionId);
    }

    @Override
    public final boolean isEnabled() {
        NativeCrashComponent current = this.delegate.get();
        return current != null && current.isEnabled();
    }

    @Override
    public final boolean hasSession(String sessionId) {
        NativeCrashComponent current = this.delegate.get();
        return current != null && current.hasSession(sessionId);
    }

    @Override
    public final void openNativeSession(String sessionId, String directoryName, long startedAtRealtime, RolloutInfo rollout) {
        String message = "Deferring native open session: " + sessionId;
        // The message is only written when verbose logging is on for this tag.
        if(Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }

        final NativeSessionTask deferredCall = new NativeSessionTask(sessionId, directoryName, startedAtRealtime, rollout, 3);
        ((DeferredProvider)this.handler).whenAvailable(deferredCall);
    }
}

/*
 * Continuation state for RemoteConfigSource.fetchRemoteConfigs. Across suspension it holds the
 * resumed result, a state label, a mutex and an input value. When resumed, it stores the result,
 * sets the label's sign bit and calls fetchRemoteConfigs again with itself as the continuation.
 */
package sessions.config;

import androidx.annotation.NonNull;

import continuation.Continuation;
import app.coroutines.LambdaContinuation;
import sync.Mutex;

public final class ConfigFetchContinuation extends LambdaContinuation {
    public Object result;
    public int label;
    public Mutex mutex;

    @NonNull
    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return fetcher.fetchRemoteConfigs(this);
    }

    public final RemoteConfigSource fetcher;

    public ConfigFetchContinuation(RemoteConfigSource fetcher, Continuation continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    public Object input;
}

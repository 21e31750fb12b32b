/*
 * Continuation state for ConfigFetcher.updateConfigValue. When resumed, it stores the result, sets
 * the sign bit of label and calls updateConfigValue again. It passes null for the first two
 * arguments and itself as the continuation.
 */
package sessions.config;

import androidx.annotation.NonNull;

import continuation.Continuation;
import app.coroutines.LambdaContinuation;

public final class ConfigUpdateContinuation extends LambdaContinuation {
    public int label;
    public Object result;

    @NonNull
    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return fetcher.updateConfigValue(null, null, this);
    }

    public final ConfigFetcher fetcher;

    public ConfigUpdateContinuation(ConfigFetcher fetcher, Continuation continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }
}

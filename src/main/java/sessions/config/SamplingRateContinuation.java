/*
 * Continuation state for SamplingRateSource.loadSettings. It holds the resumed result, a state
 * label and a source reference across suspension. When resumed, it sets the label's sign bit and
 * calls loadSettings again with itself.
 */
package sessions.config;

import androidx.annotation.NonNull;

import continuation.Continuation;
import app.coroutines.LambdaContinuation;

public final class SamplingRateContinuation extends LambdaContinuation {
    public final SamplingRateSource sampler;
    public int label;
    public Object result;
    public SamplingRateSource session;

    public SamplingRateContinuation(SamplingRateSource sampler, Continuation continuation) {
        super(continuation);
        this.sampler = sampler;
    }

    @NonNull
    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.sampler.loadSettings(this);
    }
}

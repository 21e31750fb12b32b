/*
 * Contract for a source of session settings. Each getter returns null when the source does not set
 * that value, and fetchRemoteConfigs is a suspending refresh that takes a continuation.
 */
package sessions.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import continuation.Continuation;
import duration.Duration;

public interface SessionConfigSource {
    @Nullable
    Boolean getSessionEnabled();

    @Nullable
    Double getSamplingRate();

    @Nullable
    Duration getRestartTimeout();

    @Nullable
    Object fetchRemoteConfigs(@NonNull Continuation cs);
}

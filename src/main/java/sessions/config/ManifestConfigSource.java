/*
 * Reads session settings from the app manifest's meta-data: an enabled flag, a sampling rate and a
 * restart timeout. The meta-data is loaded once in the constructor. Each getter returns null when
 * its key is absent, so callers can tell "not set" apart from false or zero. fetchRemoteConfigs
 * has nothing to fetch and returns Unit at once.
 */
package sessions.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.UnitValue;
import checks.Checks;
import continuation.Continuation;
import duration.Duration;
import duration.DurationUnit;

public final class ManifestConfigSource implements SessionConfigSource {

    @NonNull
    public final Bundle metaData;

    public ManifestConfigSource(@NonNull Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            // An application with no meta-data entries has a null bundle. Bundle.EMPTY makes every
            // getter simply find no key instead of failing on null.
            this.metaData = bundle == null ? Bundle.EMPTY : bundle;
        } catch (Throwable throwable) {
            // The checked lookup failure, such as an unknown package name, leaves the constructor
            // as it is and without a wrapper, because of rethrow.
            throw rethrow(throwable);
        }
    }

    @Nullable
    @Override
    public Boolean getSessionEnabled() {
        Bundle bundle = metaData;
        return bundle.containsKey("firebase_sessions_enabled") ?
                Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled")) :
                null;
    }

    @Nullable
    @Override
    public Double getSamplingRate() {
        Bundle bundle = metaData;
        return bundle.containsKey("firebase_sessions_sampling_rate") ?
                Double.valueOf(bundle.getDouble("firebase_sessions_sampling_rate")) :
                null;
    }

    @Nullable
    @Override
    public Duration getRestartTimeout() {
        Bundle bundle = metaData;
        // The value is read as whole seconds. For example, a manifest value of 1800 becomes a
        // Duration of 1800 seconds.
        return bundle.containsKey("firebase_sessions_sessions_restart_timeout") ?
                new Duration(Checks.toDuration(bundle.getInt("firebase_sessions_sessions_restart_timeout"), DurationUnit.SECONDS)) :
                null;
    }

    @Nullable
    @Override
    public Object fetchRemoteConfigs(@NonNull Continuation cs) {
        return UnitValue.INSTANCE;
    }

    // Rethrows the original throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

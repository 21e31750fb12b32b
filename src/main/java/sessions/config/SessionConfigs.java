/*
 * Immutable value holding cached session settings: an enabled flag, a sampling rate, a restart
 * timeout, a cache duration and the time the cache was last updated. Any of these may be null.
 * equals, hashCode and toString each cover all five fields in the same order. Two instances are
 * equal only when every field matches, and a null field matches only another null.
 */
package sessions.config;

import androidx.annotation.NonNull;

import checks.Checks;

public final class SessionConfigs {

    public final Boolean sessionEnabled;

    public final Double sessionSamplingRate;

    public final Integer sessionRestartTimeout;

    public final Integer cacheDuration;

    public final Long cacheUpdatedTime;

    public final boolean equals(Object obj) {
        // The same reference is equal straight away. Otherwise every field is compared in turn,
        // and the method stops at the first one that differs.
        if (this != obj) {
            if (!(obj instanceof SessionConfigs)) {
                return false;
            }
            SessionConfigs firebaseSessionsConfigs = (SessionConfigs) obj;
            if (!Checks.areEqual(this.sessionEnabled, firebaseSessionsConfigs.sessionEnabled)) {
                return false;
            }
            if (!Checks.areEqual(this.sessionSamplingRate, firebaseSessionsConfigs.sessionSamplingRate)) {
                return false;
            }
            if (!Checks.areEqual(this.sessionRestartTimeout, firebaseSessionsConfigs.sessionRestartTimeout)) {
                return false;
            }
            if (!Checks.areEqual(this.cacheDuration, firebaseSessionsConfigs.cacheDuration)) {
                return false;
            }
            if (!Checks.areEqual(this.cacheUpdatedTime, firebaseSessionsConfigs.cacheUpdatedTime)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each null field counts as 0, and the running total is multiplied by 31 before the next field
     * is added. All null fields give 0. If only cacheUpdatedTime is set, to 5L, the result is 5,
     * because Long.valueOf(5).hashCode() is 5 and it is added last without a multiply.
     */
    public final int hashCode() {
        Boolean enabled = this.sessionEnabled;
        int hashCode = (enabled == null ? 0 : enabled.hashCode()) * 31;
        Double samplingRate = this.sessionSamplingRate;
        int hashCode2 = (hashCode + (samplingRate == null ? 0 : samplingRate.hashCode())) * 31;
        Integer restartTimeout = this.sessionRestartTimeout;
        int hashCode3 = (hashCode2 + (restartTimeout == null ? 0 : restartTimeout.hashCode())) * 31;
        Integer cacheDuration = this.cacheDuration;
        int hashCode4 = (hashCode3 + (cacheDuration == null ? 0 : cacheDuration.hashCode())) * 31;
        Long cacheUpdatedTime = this.cacheUpdatedTime;
        return hashCode4 + (cacheUpdatedTime != null ? cacheUpdatedTime.hashCode() : 0);
    }

    @NonNull
    public final String toString() {
        // All five fields are printed in declaration order, with null fields shown as "null".
        return ("SessionConfigs(" + "sessionEnabled=" + this.sessionEnabled + ", sessionSamplingRate=" + this.sessionSamplingRate + ", sessionRestartTimeout=" + this.sessionRestartTimeout + ", cacheDuration=" + this.cacheDuration + ", cacheUpdatedTime=" + this.cacheUpdatedTime + ")");
    }

    public SessionConfigs(Boolean sessionEnabled, Double sessionSamplingRate, Integer sessionRestartTimeout, Integer cacheDuration, Long cacheUpdatedTime) {
        this.sessionEnabled = sessionEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionRestartTimeout = sessionRestartTimeout;
        this.cacheDuration = cacheDuration;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }
}

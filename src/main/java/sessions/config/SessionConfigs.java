package sessions.config;

import androidx.annotation.NonNull;

import checks.Checks;

/**
 * Cached session settings. Any field may be null, which means not set.
 */
public final class SessionConfigs {

    public final Boolean sessionEnabled;

    public final Double sessionSamplingRate;

    public final Integer sessionRestartTimeout;

    public final Integer cacheDuration;

    public final Long cacheUpdatedTime;

    /**
     * Equal only when all five fields match, checked in declaration order.
     */
    public final boolean equals(Object obj) {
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

    public final int hashCode() {
        Boolean bool = this.sessionEnabled;
        // Hashes the same fields as equals, multiplying by 31 and counting null as 0, so equal
        // instances hash the same. If every field is null the result is 0.
        int hashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        Double d5 = this.sessionSamplingRate;
        int hashCode2 = (hashCode + (d5 == null ? 0 : d5.hashCode())) * 31;
        Integer num = this.sessionRestartTimeout;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.cacheDuration;
        int hashCode4 = (hashCode3 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Long l5 = this.cacheUpdatedTime;
        return hashCode4 + (l5 != null ? l5.hashCode() : 0);
    }

    @NonNull
    public final String toString() {
        return ("SessionConfigs(" + "sessionEnabled=" + this.sessionEnabled + ", sessionSamplingRate=" + this.sessionSamplingRate + ", sessionRestartTimeout=" + this.sessionRestartTimeout + ", cacheDuration=" + this.cacheDuration + ", cacheUpdatedTime=" + this.cacheUpdatedTime + ")");
    }

    /**
     * Arguments follow field order: enabled, sampling rate, restart timeout, cache duration, cache
     * updated time.
     */
    public SessionConfigs(Boolean bool, Double d5, Integer num, Integer num2, Long l5) {
        this.sessionEnabled = bool;
        this.sessionSamplingRate = d5;
        this.sessionRestartTimeout = num;
        this.cacheDuration = num2;
        this.cacheUpdatedTime = l5;
    }
}

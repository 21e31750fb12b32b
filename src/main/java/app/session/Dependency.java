/*
 * Value object that pairs a session lock with an optional subscriber; equality and hashing use
 * both fields.
 */
package app.session;

import support.SessionSubscriber;

import sync.DefaultSessionLock;
import sync.SessionLock;

import util.NullChecks;

public final class Dependency {
    public final SessionLock mutex;
    /**
     * This field is mutable and part of equals and hashCode, so setting it changes both for an
     * existing instance.
     */
    public SessionSubscriber subscriber;

    public Dependency(DefaultSessionLock mutex) {
        this.mutex = mutex;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency other = (Dependency) obj;
        SessionLock otherMutex = other.mutex;
        if (!NullChecks.areEqual(mutex, otherMutex)) {
            return false;
        }
        if (!NullChecks.areEqual(subscriber, other.subscriber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // mutex must be non-null here. Example: a mutex hash of 5 and no subscriber gives 5 * 31 +
        // 0 = 155.
        int result = mutex.hashCode() * 31;
        SessionSubscriber subscriber = this.subscriber;
        return result + (subscriber == null ? 0 : subscriber.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + mutex + ", subscriber=" + subscriber + ")";
    }
}

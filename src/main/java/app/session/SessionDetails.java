/*
 * Immutable value wrapper for a session id, compared and hashed by that id alone.
 */
package app.session;

import util.NullChecks;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        // Rejects a null id at construction, which lets hashCode call sessionId.hashCode without a
        // null check.
        NullChecks.checkParameter("sessionId", sessionId);
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(!(obj instanceof SessionDetails)) {
            return false;
        }

        return NullChecks.areEqual(this.sessionId, ((SessionDetails)obj).sessionId);
    }

    @Override
    public final int hashCode() {
        return this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return "SessionDetails(sessionId=" + this.sessionId + ')';
    }
}

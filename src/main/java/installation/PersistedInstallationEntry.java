/*
 * An immutable record of an installation: its id, registration state, auth and refresh tokens,
 * expiry, creation time and error text. equals compares every field, hashCode combines the same
 * fields, and toString prints them all, token values included.
 */
package installation;

import androidx.appcompat.widget.l4_2;

import strings.TextJoiner;

public final class PersistedInstallationEntry {
    public static final int EMPTY_STATE = 0;
    public final String authToken;
    public final long expiresInSecs;

    public final String fisError;
    public final String installationId;
    public final String refreshToken;

    public final RegistrationState registrationStatus;
    public final long tokenCreationEpochInSecs;

    // Builds a default entry; the result is not kept
    static {
        l4_2 builder = new l4_2(10);
        builder.D = 0L;
        builder.k(RegistrationState.ATTEMPT_MIGRATION);
        builder.C = 0L;
        builder.h();
    }

    /**
     * Stores the arguments as given, without any checks.
     */
    public PersistedInstallationEntry(String installationId, RegistrationState registrationStatus, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.installationId = installationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }

    @Override
    public boolean equals(Object obj) {
        String authToken;
        String refreshToken;
        String fisError;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PersistedInstallationEntry)) {
            return false;
        }
        PersistedInstallationEntry other = (PersistedInstallationEntry) obj;
        String installationId = this.installationId;
        // The string fields are compared null-safely, but registrationStatus is dereferenced
        // directly, so a null state throws NullPointerException when compared.
        return (installationId == null ? other.installationId == null : installationId.equals(other.installationId)) && this.registrationStatus.equals(other.registrationStatus) && ((authToken = this.authToken) == null ? other.authToken == null : authToken.equals(other.authToken)) && ((refreshToken = this.refreshToken) == null ? other.refreshToken == null : refreshToken.equals(other.refreshToken)) && this.expiresInSecs == other.expiresInSecs && this.tokenCreationEpochInSecs == other.tokenCreationEpochInSecs && ((fisError = this.fisError) == null ? other.fisError == null : fisError.equals(other.fisError));
    }

    @Override
    public int hashCode() {
        String installationId = this.installationId;

        // Each field is folded in with XOR and then multiplied by 1000003, with int overflow
        // wrapping. For a null id the first step is 0 ^ 1000003 = 1000003, which is then
        // multiplied again.
        int hashCode = (((((installationId == null ? 0 : installationId.hashCode()) ^ 1000003) * 1000003) ^ this.registrationStatus.hashCode()) * 1000003);
        String authToken = this.authToken;
        int hashCode2 = (hashCode ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
        String refreshToken = this.refreshToken;
        int hashCode3 = (hashCode2 ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;

        // Each long is reduced to an int by XOR-ing its high 32 bits into its low 32 bits, as
        // Long.hashCode does.
        long expires = this.expiresInSecs;
        long created = this.tokenCreationEpochInSecs;

        String fisError = this.fisError;
        // fisError is XOR-ed in last, with no multiply after it.
        return (fisError != null ? fisError.hashCode() : 0) ^ ((((hashCode3 ^ ((int) (expires ^ (expires >>> 32)))) * 1000003) ^ ((int) (created ^ (created >>> 32)))) * 1000003);
    }

    @Override
    public String toString() {
        // The builder, fisError and the closing brace are passed to TextJoiner.join to finish the
        // text.
        return TextJoiner.join(new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=").append(this.installationId)
                .append(", registrationStatus=").append(this.registrationStatus).append(", authToken=").append(this.authToken)
                .append(", refreshToken=").append(this.refreshToken).append(", expiresInSecs=").append(this.expiresInSecs)
                .append(", tokenCreationEpochInSecs=").append(this.tokenCreationEpochInSecs).append(", fisError="), this.fisError, "}");
    }
}

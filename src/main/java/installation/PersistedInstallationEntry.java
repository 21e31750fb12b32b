package installation;

import androidx.appcompat.widget.l4_2;

import strings.TextJoiner;

/**
 * Immutable value. equals and hashCode cover all seven fields, and registrationStatus must be
 * non-null or both throw.
 */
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
        String str;
        String str2;
        String str3;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PersistedInstallationEntry)) {
            return false;
        }
        PersistedInstallationEntry persistedInstallationEntry = (PersistedInstallationEntry) obj;
        String str5 = this.installationId;
        return (str5 == null ? persistedInstallationEntry.installationId == null : str5.equals(persistedInstallationEntry.installationId)) && this.registrationStatus.equals(persistedInstallationEntry.registrationStatus) && ((str = this.authToken) == null ? persistedInstallationEntry.authToken == null : str.equals(persistedInstallationEntry.authToken)) && ((str2 = this.refreshToken) == null ? persistedInstallationEntry.refreshToken == null : str2.equals(persistedInstallationEntry.refreshToken)) && this.expiresInSecs == persistedInstallationEntry.expiresInSecs && this.tokenCreationEpochInSecs == persistedInstallationEntry.tokenCreationEpochInSecs && ((str3 = this.fisError) == null ? persistedInstallationEntry.fisError == null : str3.equals(persistedInstallationEntry.fisError));
    }

    @Override
    public int hashCode() {
        String str = this.installationId;

        // Each field is XORed into the running value, which is then multiplied by 1000003; null
        // strings count as 0. Reordering the fields changes hash values but keeps them consistent
        // with equals.
        int hashCode = (((((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003) ^ this.registrationStatus.hashCode()) * 1000003);
        String str2 = this.authToken;
        int hashCode2 = (hashCode ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        String str3 = this.refreshToken;
        int hashCode3 = (hashCode2 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;

        // Longs fold to int by XORing their high and low halves, as Long.hashCode does; e.g.
        // 4294967297 (2^32 + 1) folds to 1 ^ 1 = 0.
        long expires = this.expiresInSecs;
        long created = this.tokenCreationEpochInSecs;

        String str4 = this.fisError;
        // fisError is XORed in last, with no multiply after it.
        return (str4 != null ? str4.hashCode() : 0) ^ ((((hashCode3 ^ ((int) (expires ^ (expires >>> 32)))) * 1000003) ^ ((int) (created ^ (created >>> 32)))) * 1000003);
    }

    @Override
    public String toString() {
        return TextJoiner.join(new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=").append(this.installationId)
                .append(", registrationStatus=").append(this.registrationStatus).append(", authToken=").append(this.authToken)
                .append(", refreshToken=").append(this.refreshToken).append(", expiresInSecs=").append(this.expiresInSecs)
                .append(", tokenCreationEpochInSecs=").append(this.tokenCreationEpochInSecs).append(", fisError="), this.fisError, "}");
    }
}

/*
 * Immutable value for one call log entry as read by CallLogsFragment, with equality, hashing and
 * text all built from its six fields.
 */
package app.calllog;

import kotlin.jvm.internal.Intrinsics;

public final class CallLogItem {

    public final String contactId;
    public final String contactName;
    public final String contactNumber;
    public final int callType;
    public final long callDate;
    public final long callDuration;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallLogItem)) {
            return false;
        }
        // Two items are equal only when every field matches, and the string fields are compared
        // null-safely.
        return Intrinsics.areEqual(this.contactId, ((CallLogItem) obj).contactId) && Intrinsics.areEqual(this.contactName, ((CallLogItem) obj).contactName) && Intrinsics.areEqual(this.contactNumber, ((CallLogItem) obj).contactNumber) && this.callType == ((CallLogItem) obj).callType && this.callDate == ((CallLogItem) obj).callDate && this.callDuration == ((CallLogItem) obj).callDuration;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual multiplier of 31 and folds each long into an int by
        // XORing its high and low halves, so equal items always hash alike. The string fields are
        // dereferenced directly, so a null one throws NullPointerException here. CallLogsFragment
        // checks id and number for null and replaces a null name with Unknown.
        return (((((((this.contactId.hashCode() * 31) + this.contactName.hashCode()) * 31 + this.contactNumber.hashCode()) * 31 + this.callType) * 31) + ((int) (this.callDate ^ (this.callDate >>> 32)))) * 31) + ((int) (this.callDuration ^ (this.callDuration >>> 32)));
    }

    @Override
    public final String toString() {
        return "CallLogItem(contactId=" + this.contactId + ", contactName=" + this.contactName + ", contactNumber=" + this.contactNumber + ", callType=" + this.callType + ", callDate=" + this.callDate + ", callDuration=" + this.callDuration + ')';
    }

    public CallLogItem(String contactId, String contactName, String contactNumber, int callType, long callDate, long callDuration) {
        this.contactId = contactId;
        this.contactName = contactName;
        this.contactNumber = contactNumber;
        this.callType = callType;
        this.callDate = callDate;
        this.callDuration = callDuration;
    }
}

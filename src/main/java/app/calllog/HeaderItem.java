/*
 * Date label entry in the call log list, built by CallLogsFragment from formatDate's text.
 * Equality and hash depend only on that text, so two headers for the same day are equal.
 */
package app.calllog;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderItem {

    public final String dateHeader;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.dateHeader, ((HeaderItem) obj).dateHeader);
    }

    @Override
    public final int hashCode() {
        return this.dateHeader.hashCode();
    }

    @Override
    public final String toString() {
        return "HeaderItem(dateHeader=" + this.dateHeader + ")";
    }

    public HeaderItem(String dateHeader) {
        this.dateHeader = dateHeader;
    }
}

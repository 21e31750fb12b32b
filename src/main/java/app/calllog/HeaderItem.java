package app.calllog;

import strings.StringHelpers;
import intrinsics.NullChecks;

/**
 * Section heading in the call list, holding one day's label as produced by formatDate.
 */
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
        return NullChecks.areEqual(this.dateHeader, ((HeaderItem) obj).dateHeader);
    }

    @Override
    public final int hashCode() {
        // Throws if dateHeader is null.
        return this.dateHeader.hashCode();
    }

    @Override
    public final String toString() {
        return StringHelpers.appendValue(new StringBuilder("HeaderItem(dateHeader="), this.dateHeader, ")");
    }

    public HeaderItem(String dateHeader) {
        this.dateHeader = dateHeader;
    }
}

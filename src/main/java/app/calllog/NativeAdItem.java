package app.calllog;

import strings.StringHelpers;
import intrinsics.NullChecks;

/**
 * Placeholder row that marks where a native ad goes in the list; ad is always empty, so all
 * instances are equal.
 */
public final class NativeAdItem {

    public final String ad;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeAdItem)) {
            return false;
        }
        return NullChecks.areEqual(this.ad, ((NativeAdItem) obj).ad);
    }

    @Override
    public final int hashCode() {
        return this.ad.hashCode();
    }

    @Override
    public final String toString() {
        return StringHelpers.appendValue(new StringBuilder("NativeAdItem(ad="), this.ad, ")");
    }

    public NativeAdItem() {
        this.ad = "";
    }
}

/*
 * Marker entry that CallLogsFragment inserts after every sixth call row for non-premium users.
 * Every instance gets the same ad value, so all instances are equal and share one hash.
 */
package app.calllog;

import kotlin.jvm.internal.Intrinsics;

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
        return Intrinsics.areEqual(this.ad, ((NativeAdItem) obj).ad);
    }

    @Override
    public final int hashCode() {
        return this.ad.hashCode();
    }

    @Override
    public final String toString() {
        return "NativeAdItem(ad=" + this.ad + ")";
    }

    public NativeAdItem() {
        this.ad = "";
    }
}

/*
 * Final subclass of n4_2 built from a boolean flag and two ints.
 */
package ads.model;

import com.google.android.gms.internal.measurement.n4_2;

public final class DynamicFlagsFourth extends n4_2 {
    public DynamicFlagsFourth(boolean flag, int first, int second) {
    }
}

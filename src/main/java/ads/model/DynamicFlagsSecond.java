/*
 * Final subclass of n4_2 built from a boolean flag and two ints.
 */
package ads.model;

import com.google.android.gms.internal.measurement.n4_2;

public final class DynamicFlagsSecond extends n4_2 {
    public DynamicFlagsSecond(boolean flag, int first, int second) {
    }

}

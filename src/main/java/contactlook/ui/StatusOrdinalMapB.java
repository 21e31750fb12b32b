/*
 * Builds a second Status ordinal-to-case table with the same numbering: SUCCESS 1, LOADING 2,
 * ERROR 3.
 */
package contactlook.ui;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Status;

public abstract class StatusOrdinalMapB {
    public static final int[] $SwitchMap$com$zennonia$callingapp$callerid$mobiletracker$findmyphone$pojos$Status;

    static {
        // Sized by the runtime constant count, so any other constant keeps 0 and takes the
        // switch's default branch. Missing constants are skipped.
        int[] caseNumbers = new int[Status.values().length];
        try {
            caseNumbers[Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseNumbers[Status.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            caseNumbers[Status.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$zennonia$callingapp$callerid$mobiletracker$findmyphone$pojos$Status = caseNumbers;
    }
}

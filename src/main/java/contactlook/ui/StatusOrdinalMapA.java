/*
 * Maps each Status constant's ordinal to a fixed case number so a switch on Status can use stable
 * numbers. SUCCESS maps to 1, LOADING to 2 and ERROR to 3.
 */
package contactlook.ui;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Status;

public abstract class StatusOrdinalMapA {
    public static final int[] $SwitchMap$com$zennonia$callingapp$callerid$mobiletracker$findmyphone$pojos$Status;

    static {
        // The array covers every constant, so unlisted ones read 0 and fall to the default case. A
        // constant absent at runtime is skipped through NoSuchFieldError.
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

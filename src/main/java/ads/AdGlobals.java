/*
 * Keeps process-wide static ad state: mutable lists and flags that any code in the process shares,
 * with no copying or locking here.
 */
package ads;

import java.util.ArrayList;

public abstract class AdGlobals {
    /**
     * AdConfig reads this once per instance, at construction time, to seed its autoReloadEnabled.
     */
    public static boolean autoReload = true;
    public static final ArrayList callbackAds = new ArrayList();
    public static final ArrayList clickedAds = new ArrayList();
    public static final ArrayList failedAds = new ArrayList();
    public static final ArrayList impressionAds = new ArrayList();
    public static final ArrayList loadedAds = new ArrayList();
    public static final ArrayList mediatorAds = new ArrayList();
    public static final ArrayList pendingAds = new ArrayList();
    public static final AdStyle defaultStyle = AdStyle.DEFAULT;
    public static boolean sdkReady = false;
    public static boolean testMode = false;
}

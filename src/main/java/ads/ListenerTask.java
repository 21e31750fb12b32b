/*
 * Runnable that delivers one ad event to the AdCallback held in a PendingAd, choosing the event by
 * mode.
 */
package ads;

import ka.PendingAd;

import va.NullChecks;

public final class ListenerTask implements Runnable {
    public final PendingAd listenerHolder;
    public final int mode;

    public ListenerTask(PendingAd pendingAd, int mode) {
        this.mode = mode;
        listenerHolder = pendingAd;
    }

    @Override
    public final void run() {
        // Mode 0 reports that the ad opened; any other mode reports visibility changed to false. A
        // held value that is not an AdCallback throws ClassCastException.
        switch (mode) {
            case 0:
                PendingAd pendingAd = listenerHolder;
                NullChecks.checkNotNullParameter("$lListener", pendingAd);
                ((AdCallback) pendingAd.value).onAdOpened();
                return;
            default:
                PendingAd pendingAd2 = listenerHolder;
                NullChecks.checkNotNullParameter("$lListener", pendingAd2);
                ((AdCallback) pendingAd2.value).onAdVisibilityChanged(false);
                return;
        }
    }
}

/*
 * Contract for receiving ad events through a single callback method.
 */
package ads.model;

import adevents.AdEvent;

public interface AdEventListener {
    void onAdEvent(AdEvent event);
}

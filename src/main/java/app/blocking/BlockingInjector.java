/*
 * Takes an existing CallReceiver so its dependencies can be supplied.
 */
package app.blocking;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.services.CallReceiver;

/** Injects the incoming-call receiver. */
public interface BlockingInjector {
    void injectCallReceiver(CallReceiver receiver);
}

/*
 * Takes the CallerID instance so its dependencies can be supplied.
 */
package app.di;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.app.CallerID;

public interface ApplicationInjector {
    void injectCallerID(CallerID callerID);
}

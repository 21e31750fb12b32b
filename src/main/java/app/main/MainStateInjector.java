/*
 * Takes the UserCountryActivity instance so its dependencies can be supplied.
 */
package app.main;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.UserCountryActivity;

public interface MainStateInjector {
    void injectUserCountryActivity(UserCountryActivity activity);
}

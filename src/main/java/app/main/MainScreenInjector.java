/*
 * Takes the StartActivity instance so its dependencies can be supplied.
 */
package app.main;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.StartActivity;

public interface MainScreenInjector {
    void injectStartActivity(StartActivity activity);
}

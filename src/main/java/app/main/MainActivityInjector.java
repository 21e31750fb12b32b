/*
 * Takes the MainActivity instance so its dependencies can be supplied.
 */
package app.main;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}

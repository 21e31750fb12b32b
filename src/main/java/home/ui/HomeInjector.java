/*
 * Declares one method that injects dependencies into a given HomeActivity.
 */
package home.ui;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.HomeActivity;

public interface HomeInjector {
    void injectHomeActivity(HomeActivity activity);
}

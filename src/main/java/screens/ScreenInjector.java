package screens;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.blocking.AddBlockActivity;

/**
 * Covers only AddBlockActivity; BlockListActivity has its own injector interface.
 */
public interface ScreenInjector {
    void injectAddBlockActivity(AddBlockActivity activity);
}

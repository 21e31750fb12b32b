package screens;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.blocking.BlockListActivity;

/**
 * Covers only BlockListActivity; AddBlockActivity is handled by ScreenInjector.
 */
public interface ScreenViewInjector {
    void injectBlockListActivity(BlockListActivity activity);
}

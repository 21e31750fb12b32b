/*
 * Runs field injection for an activity the first time a context becomes available to it, using
 * that activity's generated component. Each base activity registers one of these in its
 * constructor with its own kind. The kind picks both the class to cast to and the injector method
 * to call. The injected flag on the activity makes any later callback do nothing.
 */
package appcompat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.main.HiltActivityOne;
import app.main.HiltActivityThree;
import app.main.HiltActivityTwo;
import app.main.MainActivityInjector;
import app.main.MainScreenInjector;
import app.main.MainStateInjector;

import blocking.HiltAddBlockActivity;
import blocking.HiltBlockListActivity;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.MainActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.StartActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.UserCountryActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.contact_look.ContactLookActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.HomeActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.blocking.AddBlockActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.blocking.BlockListActivity;

import contactlook.ui.ComponentBaseActivity;
import contactlook.ui.ContactLookupInjector;

import home.ui.HomeInjector;
import home.ui.InjectableActivity;

import screens.ScreenInjector;
import screens.ScreenViewInjector;

/**
 * Injects an activity once it has a context, the first time only. The kind names the activity:
 * 1 MainActivity, 2 StartActivity, 3 UserCountryActivity, 4 ContactLookActivity, 5 HomeActivity,
 * 6 AddBlockActivity, 7 BlockListActivity.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    /**
     * Held as Object because one listener type serves several unrelated base classes, and
     * onContextAvailable casts it per kind.
     */
    public final Object activity;
    /**
     * Any value that no case matches, 5 included, falls to default and is handled as the home
     * screen.
     */
    public final int kind;

    public ContextAvailableListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // A kind that does not fit the activity's real class makes the cast throw
        // ClassCastException.
        switch (this.kind) {
            case 1: {
                HiltActivityOne base = (HiltActivityOne) this.activity;
                // The flag is set before injecting, so if injection throws the flag is already
                // true and injection is not tried again.
                if (!base.injected) {
                    base.injected = true;
                    ((MainActivityInjector) base.generatedComponent()).injectMainActivity((MainActivity) base);
                }
                return;
            }
            case 2: {
                HiltActivityTwo base = (HiltActivityTwo) this.activity;
                if (!base.injected) {
                    base.injected = true;
                    ((MainScreenInjector) base.generatedComponent()).injectStartActivity((StartActivity) base);
                }
                return;
            }
            case 3: {
                HiltActivityThree base = (HiltActivityThree) this.activity;
                if (!base.injected) {
                    base.injected = true;
                    ((MainStateInjector) base.generatedComponent()).injectUserCountryActivity((UserCountryActivity) base);
                }
                return;
            }
            case 4: {
                ComponentBaseActivity base = (ComponentBaseActivity) this.activity;
                if (!base.injected) {
                    base.injected = true;
                    ((ContactLookupInjector) base.generatedComponent()).injectContactLookActivity((ContactLookActivity) base);
                }
                return;
            }
            case 6: {
                HiltAddBlockActivity base = (HiltAddBlockActivity) this.activity;
                if (!base.injected) {
                    base.injected = true;
                    ((ScreenInjector) base.generatedComponent()).injectAddBlockActivity((AddBlockActivity) base);
                }
                return;
            }
            case 7: {
                HiltBlockListActivity base = (HiltBlockListActivity) this.activity;
                if (!base.injected) {
                    base.injected = true;
                    ((ScreenViewInjector) base.generatedComponent()).injectBlockListActivity((BlockListActivity) base);
                }
                return;
            }
            // Handles kind 5 and every other unmatched kind. The activity must extend
            // InjectableActivity and be a HomeActivity, or a cast throws.
            default: {
                InjectableActivity base = (InjectableActivity) this.activity;
                if (!base.injected) {
                    base.injected = true;
                    ((HomeInjector) base.generatedComponent()).injectHomeActivity((HomeActivity) base);
                }
                return;
            }
        }
    }
}

package app.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.f0_2;
import androidx.fragment.app.k0_2;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.app.CallerID;

import java.util.concurrent.CopyOnWriteArrayList;

import checks.NullChecks;

/**
 * Logs activity lifecycle events and keeps CallerID's currentActivity on the latest f0_2 activity
 * that was created, started or resumed.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    
    public final CallerID callerId;
    
    public final FragmentLogger fragmentCallbacks;
    public ActivityTracker(CallerID callerId, FragmentLogger fragmentCallbacks) {
        this.callerId = callerId;
        this.fragmentCallbacks = fragmentCallbacks;
    }
    
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        NullChecks.checkParameterIsNotNull("activity", activity);
        Log.d("ActivityLifecycle", "onCreate: ".concat(activity.getClass().getSimpleName()));
        if (activity instanceof f0_2) {
            // This runs on every creation, including recreation, and adds a fresh k0_2 to that
            // activity's fragment callbacks each time. Activities that are not f0_2 are only
            // logged.
            this.callerId.currentActivity = activity;
            // Registers the fragment logger with the activity's fragment manager callbacks
            ((CopyOnWriteArrayList) ((f0_2) activity).K().l.a).add(new k0_2(this.fragmentCallbacks, true));
        }
    }
    
    @Override
    public final void onActivityDestroyed(Activity activity) {
        // currentActivity is left unchanged here, so it keeps the last tracked activity even after
        // that activity is destroyed.
        NullChecks.checkParameterIsNotNull("activity", activity);
        Log.d("ActivityLifecycle", "onDestroy: ".concat(activity.getClass().getSimpleName()));
    }
    
    @Override
    public final void onActivityPaused(Activity activity) {
        NullChecks.checkParameterIsNotNull("activity", activity);
        Log.d("ActivityLifecycle", "onPause: ".concat(activity.getClass().getSimpleName()));
    }
    
    @Override
    public final void onActivityResumed(Activity activity) {
        NullChecks.checkParameterIsNotNull("activity", activity);
        // This is set again on start and resume, so it follows the most recently started or
        // resumed f0_2 activity.
        if (activity instanceof f0_2) {
            this.callerId.currentActivity = activity;
        }
        Log.d("ActivityLifecycle", "onResume: ".concat(activity.getClass().getSimpleName()));
    }
    
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Save-state events are null-checked but neither logged nor tracked.
        NullChecks.checkParameterIsNotNull("activity", activity);
        NullChecks.checkParameterIsNotNull("outState", outState);
    }
    
    @Override
    public final void onActivityStarted(Activity activity) {
        NullChecks.checkParameterIsNotNull("activity", activity);
        if (activity instanceof f0_2) {
            this.callerId.currentActivity = activity;
        }
        Log.d("ActivityLifecycle", "onStart: ".concat(activity.getClass().getSimpleName()));
    }
    
    @Override
    public final void onActivityStopped(Activity activity) {
        NullChecks.checkParameterIsNotNull("activity", activity);
        Log.d("ActivityLifecycle", "onStop: ".concat(activity.getClass().getSimpleName()));
    }
}

package app.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.app.CallerID;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logs activity lifecycle events and keeps CallerID's currentActivity on the latest FragmentActivity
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
        Intrinsics.checkNotNullParameter(activity, "activity");
        Log.d("ActivityLifecycle", "onCreate: ".concat(activity.getClass().getSimpleName()));
        if (activity instanceof FragmentActivity) {
            // This runs on every creation, including recreation, and registers the fragment logger
            // with that activity's fragment manager each time. Other activities are only
            // logged.
            this.callerId.currentActivity = activity;
            // Registers the fragment logger with the activity's fragment manager callbacks
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(this.fragmentCallbacks, true);
        }
    }
    
    @Override
    public final void onActivityDestroyed(Activity activity) {
        // currentActivity is left unchanged here, so it keeps the last tracked activity even after
        // that activity is destroyed.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Log.d("ActivityLifecycle", "onDestroy: ".concat(activity.getClass().getSimpleName()));
    }
    
    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Log.d("ActivityLifecycle", "onPause: ".concat(activity.getClass().getSimpleName()));
    }
    
    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // This is set again on start and resume, so it follows the most recently started or
        // resumed FragmentActivity.
        if (activity instanceof FragmentActivity) {
            this.callerId.currentActivity = activity;
        }
        Log.d("ActivityLifecycle", "onResume: ".concat(activity.getClass().getSimpleName()));
    }
    
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Save-state events are null-checked but neither logged nor tracked.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }
    
    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activity instanceof FragmentActivity) {
            this.callerId.currentActivity = activity;
        }
        Log.d("ActivityLifecycle", "onStart: ".concat(activity.getClass().getSimpleName()));
    }
    
    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Log.d("ActivityLifecycle", "onStop: ".concat(activity.getClass().getSimpleName()));
    }
}

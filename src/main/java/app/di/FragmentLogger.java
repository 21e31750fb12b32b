/*
 * Logs each fragment's simple class name when its host activity is created. ActivityTracker
 * registers it recursively with each FragmentActivity's fragment manager.
 */
package app.di;

import android.util.Log;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentLogger extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * Only onFragmentActivityCreated is overridden.
     */
    @Override
    public final void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        // savedInstanceState may be null, so only fm and f are checked.
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        Log.d("FragmentLifecycle", "onActivityCreated: ".concat(f.getClass().getSimpleName()));
    }
}

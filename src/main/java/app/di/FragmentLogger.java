package app.di;

import android.util.Log;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.v0_2;

import com.google.android.gms.internal.measurement.n4_2;

import checks.NullChecks;

public final class FragmentLogger extends n4_2 {
    /**
     * Only d is overridden, and its log entry is labelled onActivityCreated.
     */
    @Override
    public final void d(v0_2 fm, c0_2 f) {
        NullChecks.checkParameterIsNotNull("fm", fm);
        NullChecks.checkParameterIsNotNull("f", f);
        Log.d("FragmentLifecycle", "onActivityCreated: ".concat(f.getClass().getSimpleName()));
    }
}

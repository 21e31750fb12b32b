/*
 * Coroutine body that loads start-up preferences into StartActivity. It copies userCountry from
 * the activity's PreferenceStore into the activity field and sets the app-wide AppCompat night
 * mode from the nightMode preference. It never suspends, so invokeSuspend runs straight through
 * and returns Unit. create builds a fresh instance for each continuation, and invoke runs that
 * instance with Unit.
 */
package app.main;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.StartActivity;

import androidx.appcompat.app.AppCompatDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.ArityLambda;
import kotlin.ResultKt;
import app.phonenumber.PreferenceStore;
import kotlinx.coroutines.CoroutineScope;

public final class PrefsLoaderCoroutine extends ArityLambda implements Function2<Object, Object, Object> {
    public final StartActivity activity;

    public PrefsLoaderCoroutine(StartActivity startActivity, Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are the coroutine scope and the
        // continuation.
        super(2, continuation);
        this.activity = startActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped because the body never uses it; only the activity and
        // continuation carry over.
        return new PrefsLoaderCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PrefsLoaderCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result; on the first start it is Unit.
        ResultKt.throwOnFailure(obj);
        StartActivity startActivity = this.activity;
        PreferenceStore prefs = startActivity.prefs;
        // prefs must be assigned on the activity before this runs; otherwise Kotlin's
        // uninitialized-property exception is thrown and nothing is loaded.
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // A missing key gives an empty userCountry.
        startActivity.userCountry = prefs.getValue("userCountry", "");
        StartActivity startActivity2 = this.activity;
        PreferenceStore prefs2 = startActivity2.prefs;
        // The field is read again here, so the same uninitialized check guards this second use.
        if (prefs2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Anything other than "true" (ignoring case) selects day mode.
        if (Boolean.parseBoolean(prefs2.getValue("nightMode", "false"))) {
            // setDefaultNightMode applies to the whole process and recreates started AppCompat
            // activities when the mode changes.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine lambda that logs a failed remote config fetch as an error under the tag
 * SessionConfigFetcher. create() binds the message it receives into errorMessage. invoke() casts
 * the message to String, builds that bound instance, runs its body at once and returns Unit. The
 * body only logs; it does not retry or change any state.
 */
package sessions.config;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.UnitValue;
import continuation.Continuation;
import app.coroutines.ArityLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import results.ResultUtils;

public final class FetchErrorLogger extends ArityLambda implements Function2 {

    public FetchErrorLogger(Continuation continuation) {
        super(2, continuation);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NonNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // errorMessage is cast to String, so a non-string value would throw here, while a null one
        // is logged as "null".
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + (String) this.errorMessage);
        return UnitValue.INSTANCE;
    }

    @NonNull
    @Override
    public final Continuation create(@Nullable Object obj, @NonNull Continuation continuation) {
        FetchErrorLogger continuationImpl = new FetchErrorLogger(continuation);
        continuationImpl.errorMessage = obj;
        return continuationImpl;
    }

    @Override
    public final Object invoke(Object message, Object continuation) {
        FetchErrorLogger fetchErrorLogger = (FetchErrorLogger) create((String) message, (Continuation) continuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        fetchErrorLogger.invokeSuspend(unitValue);
        return unitValue;
    }

    /**
     * This holds the message bound by create and stays null on an instance built only by the
     * constructor.
     */
    public Object errorMessage;
}

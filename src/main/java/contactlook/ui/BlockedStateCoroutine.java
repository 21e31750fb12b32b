/*
 * A coroutine body in Kotlin's suspend-lambda form that publishes the current contact's blocked
 * flag to the activity's spamFlagLive LiveData. create builds a fresh instance bound to the same
 * activity with a new continuation. invoke does that and runs invokeSuspend directly.
 * invokeSuspend finishes without suspending. postValue makes the write legal from any thread, and
 * observers receive the value later on the main thread.
 */
package contactlook.ui;

import androidx.lifecycle.MutableLiveData;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.contact_look.ContactLookActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactProfile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.coroutines.ArityLambda;
import kotlinx.coroutines.CoroutineScope;

public final class BlockedStateCoroutine extends ArityLambda implements Function2<Object, Object, Object> {
    public final ContactLookActivity activity;

    public BlockedStateCoroutine(ContactLookActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new BlockedStateCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object data) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) data;
        BlockedStateCoroutine blockedStateCoroutine = (BlockedStateCoroutine) create(coroutineScope, continuation);
        Unit unitValue = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, and invoke returns Unit in every case.
        blockedStateCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        ContactLookActivity contactLookActivity = this.activity;
        MutableLiveData mutableLiveData = contactLookActivity.spamFlagLive;
        ContactProfile contactProfile = contactLookActivity.contactProfile;
        Boolean isBlocked = contactProfile != null ? contactProfile.isBlocked() : null;
        // Throws NullPointerException when there is no profile or its blocked flag is null, so
        // nothing is posted in that case.
        Intrinsics.checkNotNull(isBlocked);
        mutableLiveData.postValue(isBlocked);
        return Unit.INSTANCE;
    }
}

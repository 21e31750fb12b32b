package contactlook.ui;

import androidx.lifecycle.MutableLiveData;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.contact_look.ContactLookActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactProfile;

import checks.NullChecks;
import continuations.SuspendContinuation;
import functions.Lambda2;
import intrinsics.SuspendMarker;
import app.coroutines.ArityLambda;
import results.ResultUtils;
import scopes.LaunchScope;
import units.UnitValue;

/**
 * Coroutine body that posts the current contact's blocked flag to the spam flag live data.
 */
public final class BlockedStateCoroutine extends ArityLambda implements Lambda2 {
    public final ContactLookActivity activity;

    public BlockedStateCoroutine(ContactLookActivity activity, SuspendContinuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation completion) {
        return new BlockedStateCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object data) {
        LaunchScope coroutineScope = (LaunchScope) scope;
        SuspendContinuation continuation = (SuspendContinuation) data;
        // Builds a fresh instance bound to the given continuation before running, as each launch
        // needs its own state.
        BlockedStateCoroutine blockedStateCoroutine = (BlockedStateCoroutine) create(coroutineScope, continuation);
        UnitValue unitValue = UnitValue.VALUE;
        blockedStateCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed in on resumption.
        ResultUtils.checkResult(obj);
        ContactLookActivity contactLookActivity = this.activity;
        MutableLiveData mutableLiveData = contactLookActivity.spamFlagLive;
        ContactProfile contactProfile = contactLookActivity.contactProfile;
        Boolean isBlocked = contactProfile != null ? contactProfile.isBlocked() : null;
        // Throws when no profile is loaded or its blocked flag is null.
        NullChecks.checkNotNull(isBlocked);
        // postValue allows this to run off the main thread; observers get the value later on it.
        mutableLiveData.postValue(isBlocked);
        return UnitValue.VALUE;
    }
}

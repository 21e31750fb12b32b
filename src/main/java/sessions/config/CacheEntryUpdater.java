/*
 * Coroutine lambda that edits one entry in a mutable preferences store and then passes the updated
 * store to a ConfigFetcher. create() makes a fresh instance bound to the preferences object it
 * receives. invoke() builds that instance and runs its body at once, then returns Unit. The body
 * sets key to value, or removes key when value is null, and then calls
 * ConfigFetcher.applyPreferences with the same preferences.
 */
package sessions.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.UnitValue;
import checks.Checks;
import continuation.Continuation;
import app.coroutines.ArityLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import preferences.MutablePreferences;
import preferences.PreferencesKey;
import results.ResultUtils;

public final class CacheEntryUpdater extends ArityLambda implements Function2 {
    public CacheEntryUpdater(PreferencesKey preferencesKey, ConfigFetcher configFetcher,
                             Object value, Continuation continuation) {
        // The arity of 2 matches invoke, which takes the preferences and the continuation.
        super(2, continuation);
        this.value = value;
        this.key = preferencesKey;
        this.target = configFetcher;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NonNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result is a failure, it is rethrown here before any preference is
        // touched.
        ResultUtils.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.cache;
        PreferencesKey preferencesKey = this.key;
        Object value = this.value;
        if (value != null) {
            mutablePreferences.set(preferencesKey, value);
        } else {
            // A null value removes the entry.
            mutablePreferences.getClass();
            // The removal goes straight to the backing map, after the same null-key and not-frozen
            // checks.
            Checks.checkNotNullParameter("key", preferencesKey);
            mutablePreferences.checkNotFrozen();
            mutablePreferences.map.remove(preferencesKey);
        }
        ConfigFetcher.applyPreferences(this.target, mutablePreferences);
        return UnitValue.INSTANCE;
    }

    @NonNull
    @Override
    public final Continuation create(@Nullable Object obj, @NonNull Continuation continuation) {
        CacheEntryUpdater continuationImpl = new CacheEntryUpdater(this.key, this.target, this.value,
                continuation);
        // The receiver is stored in cache, and invokeSuspend casts it to MutablePreferences, so
        // create must be given one.
        continuationImpl.cache = obj;
        return continuationImpl;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        CacheEntryUpdater updater = (CacheEntryUpdater) create((MutablePreferences) preferences, (Continuation) continuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        updater.invokeSuspend(unitValue);
        return unitValue;
    }

    public final Object value;

    public final PreferencesKey key;

    public final ConfigFetcher target;

    /**
     * This holds the preferences object bound by create and stays null on an instance built only
     * by the constructor.
     */
    public Object cache;
}

package prefs.datastore

internal suspend fun dataStoreInitCoroutine(value: Preferences,block: suspend (Preferences) -> Preferences): Preferences {
    // If block returns a non-MutablePreferences, the cast below throws ClassCastException.
    val preferences = block(value)
    // The transformed preferences must not be mutated afterwards.
    (preferences as MutablePreferences).frozen.set(true)
    return preferences
}

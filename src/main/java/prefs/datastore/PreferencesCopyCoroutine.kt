/*
 * Converts value with toMutablePreferences, runs block on the result and returns that same edited
 * instance.
 */
package prefs.datastore

suspend fun preferencesCopyCoroutine(value: Preferences,block: suspend (MutablePreferences) -> Unit): MutablePreferences {
    val mutablePreferences = value.toMutablePreferences()
    block(mutablePreferences)
    return mutablePreferences
}

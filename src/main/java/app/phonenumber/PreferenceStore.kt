package app.phonenumber

import android.content.SharedPreferences

/** The app's settings, each kept as a string. */
class PreferenceStore(val preferences: SharedPreferences) {
    /**
     * A missing key and a stored null both yield default, so callers never get null.
     */
    fun get(key: String, default: String): String = preferences.getString(key, default) ?: default

    fun getValue(key: String, default: String) = get(key, default)

    fun getString(key: String, default: String) = get(key, default)

    /**
     * apply writes to disk asynchronously, but a following get already sees the new value.
     */
    fun put(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun putValue(key: String, value: String) = put(key, value)

    /** The home country's ISO code, which numbers without a country code are read against. */
    val numberRegionCode: String
        get() = get("userCountry", "")
}

/*
 * Reads the bundled "ccp.json" asset into Country objects, sorts them with CountryComparator(4),
 * and builds one flat list in which each Header, keyed by a name's first character, comes before
 * the countries that follow it. The list is stored on the owning fragment's countries field before
 * CountryListUpdater runs on the main dispatcher. load does its asset reading on whatever
 * dispatcher calls it.
 */
package app.country

import app.sorting.CountryComparator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Country
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Header
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Collections
import java.util.Locale

class CountryLoader(private val owner: CountryPickerFragment) {
    suspend fun load() {
        val countryManager = owner.countryManager
        val input = countryManager.context.assets.open("ccp.json")
        val json = input.bufferedReader().use { it.readText() }
        val countryListType = object : TypeToken<List<Country>>() {}.type
        val entries = Gson().fromJson<List<Country>>(json, countryListType)

        val result = mutableListOf<Any>()
        // Zero or one entry needs no sorting.
        if (entries.size > 1) {
            Collections.sort(entries, CountryComparator(4))
        }
        for (entry in entries) {
            // first() throws on an empty country name.
            val key = entry.name.first()
                .toString()
            val header = Header(key)
            // Equal headers are skipped, so this depends on Header's equality.
            if (!result.contains(header)) {
                result.add(header)
            }

            // Copies each entry with an upper-cased ISO code, so "us" becomes "US".
            result.add(Country(entry.name, entry.iso.uppercase(Locale.ROOT)))
        }
        this.owner.countries = result

        // Hand the grouped list back on the main thread.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, CountryListUpdater(owner, null) as suspend CoroutineScope.() -> Unit)
    }
}

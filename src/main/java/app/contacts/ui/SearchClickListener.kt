/*
 * Handles SearchFragment clicks by mode: 0 toggles the current-location view, 1 opens a country
 * picker that reports to countryObserver, and any other mode saves the typed number. Saving
 * formats the number with the selected country's ISO code, looks it up in the device contacts
 * through PhoneLookup, passes the resulting ContactsData to the view model and clears the search
 * field.
 */
package app.contacts.ui

import android.net.Uri
import android.provider.ContactsContract.PhoneLookup
import android.view.View
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactsData
import app.country.CountryPickerFragment

class SearchClickListener(
    private val owner: SearchFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                owner.binding!!.currentLocation.visibility =
                    if (owner.binding!!.currentLocation.visibility != View.VISIBLE)
                        View.VISIBLE else View.GONE
            }

            1 -> {
                val countryPicker = CountryPickerFragment()

                countryPicker.selectionListener = owner.countryObserver
                countryPicker.show(owner.childFragmentManager, "")
            }

            else -> {
                // An empty number does nothing, and the field is not cleared.
                if (owner.phoneNumber.isNotEmpty()) {
                    // A country must already be set in countryData, because the !! throws
                    // otherwise.
                    val formattedNumber =
                        owner.phoneFormatter.formatNumber(
                            owner.phoneNumber,
                            owner.countryData.value!!.iso
                        )

                    val context = owner.requireContext().applicationContext
                    // The id is drawn from 1 to 100 inclusive.
                    val randomID: Int = (1..100).random()

                    // This fallback, with an empty key and name and a false last flag, is saved
                    // when no contact matches or the query throws.
                    var data = ContactsData(randomID, "", "", formattedNumber, false, false)

                    // Query Android Contacts database to find the matching contact
                    try {
                        // Uri.encode escapes characters such as + so the number fits as one path
                        // segment.
                        val lookupUri = Uri.withAppendedPath(
                            PhoneLookup.CONTENT_FILTER_URI,
                            Uri.encode(formattedNumber)
                        )
                        context.contentResolver.query(
                            lookupUri,
                            arrayOf(
                                PhoneLookup.LOOKUP_KEY,
                                PhoneLookup.DISPLAY_NAME,
                                PhoneLookup.STARRED
                            ),
                            null,
                            null,
                            null
                        )
                            ?.let { cursor ->
                                if (cursor.moveToFirst()) {
                                    // Index 0 is LOOKUP_KEY because it is first in the projection.
                                    val lookupKey =
                                        cursor.getString(0)!! // Get Lookup Key
                                    val nameIndex =
                                        cursor.getColumnIndex(PhoneLookup.DISPLAY_NAME)
                                    val isStarredIndex = cursor.getColumnIndex(PhoneLookup.STARRED)

                                    val displayName = cursor.getString(nameIndex)

                                    val isStarred = cursor.getString(isStarredIndex) == "1"

                                    data = ContactsData(
                                        randomID,
                                        lookupKey,
                                        displayName,
                                        formattedNumber,
                                        isStarred,
                                        true
                                    )
                                }
                                cursor.close()
                            }
                    } catch (e: Exception) {
                        e.printStackTrace() // Log any query errors
                    }

                    // Save contact in the ViewModel
                    owner.searchViewModel?.saveContact(data)

                    // The field is cleared whether or not a matching contact was found.
                    owner.binding!!.searchField.text!!.clear()
                }
            }
        }
    }
}

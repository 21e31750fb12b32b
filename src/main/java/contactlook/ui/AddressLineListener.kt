package contactlook.ui

import android.location.Address
import android.location.Geocoder
import kotlin.jvm.internal.Ref

/**
 * Stores the first address line of a geocoding result in [phoneLocation], then runs [onStored].
 */
internal class AddressLineListener(private val phoneLocation: Ref.ObjectRef<String?>, private val onStored: () -> Unit) : Geocoder.GeocodeListener {
    /**
     * Receives the results of the geocoding query.
     *
     * @param addresses A list of zero or more geocoded [Address]es corresponding
     * to the value passed in to the original query.
     */
    override fun onGeocode(addresses: MutableList<Address>) {
        // The previous value stays when there is no address or no address line.
        addresses.firstOrNull()?.getAddressLine(0)?.let {
            // The callback returns nothing, so the line is written into the shared ref, and
            // onStored passes it on.
            phoneLocation.element = it
            onStored()
        }
    }
}

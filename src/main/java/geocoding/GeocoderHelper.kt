package geocoding

import android.location.Geocoder

/** The API 33 callback form of a reverse-geocoding lookup, for one result. */
object GeocoderHelper {
    @JvmStatic
    fun getFromLocation(geocoder: Geocoder, latitude: Double, longitude: Double, listener: Geocoder.GeocodeListener) {
        geocoder.getFromLocation(latitude, longitude, 1, listener)
    }
}

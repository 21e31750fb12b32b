package app.phonenumber

import android.content.Context
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

/**
 * formatter for numbers, dependant on the current region locale to parse them correctly
 */
class PhoneFormatter(
    val context: Context,
    val phoneUtil: PhoneNumberUtil,
    val carrierMapper: PhoneNumberToCarrierMapper,
    val geocoder: PhoneNumberOfflineGeocoder,
    val settings: PreferenceStore,
) {
    /**
     * The region is read from settings once on first use; later changes to the setting are not
     * seen by this instance.
     */
    val regionCode: Lazy<String> = lazy { settings.numberRegionCode }

    fun formatNumber(phone: String): String {
        // Starts as the raw input, so an unparsable or rejected number is returned unchanged.
        val formattedNumber = Ref.ObjectRef<String>().apply { element = phone }

        // Blocks the calling thread until formatting ends.
        runBlocking {
            kotlin.runCatching { phoneUtil.parse(phone, regionCode.value) }.also {
                val parsedNumber = it.getOrNull()

                if (parsedNumber != null && phoneUtil.isValidNumberForRegion(parsedNumber, phoneUtil.getRegionCodeForNumber(parsedNumber))) {
                    formattedNumber.element = phoneUtil.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
                }
            }
        }

        return formattedNumber.element
    }

    /** The number formatted as read in the given region; unchanged when it can't be parsed or isn't valid. */
    fun formatNumber(number: String, region: String): String {
        val formattedNumber = Ref.ObjectRef<String>().apply { element = number }
        NumberFormatter(this, number, region, formattedNumber).run()
        return formattedNumber.element
    }

    /** The number parsed in the user's region, or null when it can't be parsed or isn't valid. */
    private fun parseValid(phone: String) =
        kotlin.runCatching { phoneUtil.parse(phone, regionCode.value) }.getOrNull()
            ?.takeIf { phoneUtil.isValidNumberForRegion(it, phoneUtil.getRegionCodeForNumber(it)) }

    /** Where the number belongs (city or area, else the country), or null when that isn't known. */
    fun getPlace(phone: String): String? =
        parseValid(phone)?.let { geocoder.getDescriptionForNumber(it, Locale.getDefault()) }?.takeIf { it.isNotEmpty() }

    /** The carrier the number was given out by, or null when that isn't known. */
    fun getCarrier(phone: String): String? =
        parseValid(phone)?.let { carrierMapper.getNameForNumber(it, Locale.getDefault()) }?.takeIf { it.isNotEmpty() }

    /** The place of the number as text, empty when it isn't known. */
    fun describeNumber(phone: String?): String = phone?.let { getPlace(it) } ?: ""
}

package app.phonenumber

import android.content.Context
import f8.c_2
import f8.d_2
import g8.a_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

/**
 * formatter for numbers, dependant on the current region locale to parse them correctly
 */
class PhoneFormatter(
    val context: Context,
    val phoneUtil: d_2,
    val geocoder: c_2,
    val carrierDescriber: a_2,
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
            kotlin.runCatching { phoneUtil.t(phone, regionCode.value) }.also {
                val parsedNumber = it.getOrNull()

                if (parsedNumber != null && phoneUtil.o(parsedNumber, phoneUtil.l(parsedNumber))) {
                    formattedNumber.element = phoneUtil.c(parsedNumber)
                }
            }
        }

        return formattedNumber.element
    }
}

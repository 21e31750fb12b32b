/*
 * Computes a locale-specific text description of a number from the members of `owner.geocoder` and
 * writes it into the shared `result` reference. `run()` wraps only the first `phoneUtil` call in
 * `runCatching`. A throw from that call, or a failed follow-up check, leaves `result` as the
 * caller set it. A type code then picks the branch that builds the description.
 */
package app.phonenumber

import f8.b_2
import f8.d_2
import java.util.Locale
import kotlin.jvm.internal.Ref

/** Builds the geographic description of a number, falling back to its country name. */
class NumberDescriber(
    val owner: PhoneFormatter,
    val number: String,
    val result: Ref.ObjectRef<String>,
) {
    fun run() = runCatching { owner.phoneUtil.t(number, owner.regionCode.value) }.also {
        val parsedNumber = it.getOrNull()
        if (parsedNumber != null && owner.phoneUtil.o(parsedNumber, owner.phoneUtil.l(parsedNumber))) {
            val locale = Locale.getDefault()
            val description = with(owner.geocoder) {
                val type = b.i(parsedNumber)
                // Type code 12 gives an empty description. Any other code, except 1, 3, or 2 with
                // a region in `d_2.j`, goes straight to `a(parsedNumber, locale)`.
                if (type == 12) {
                    ""
                } else if (!(type == 1 || type == 3 || (type == 2 && parsedNumber.y in d_2.j))) {
                    a(parsedNumber, locale)
                } else {
                    // A number that starts with its region's mobile token is looked up without it
                    val strippedNumber =
                        (d_2.i[parsedNumber.y] as String?)?.takeIf { it != "" }?.let { prefix ->
                            d_2.g(parsedNumber).takeIf { it.startsWith(prefix) }?.substring(prefix.length)
                        }

                    // `strippedNumber` is null when the region has no entry, the entry is empty,
                    // or the digits don't start with it. In that case the unstripped
                    // `parsedNumber` is described.
                    val areaDescription = strippedNumber?.let { nationalNumber ->
                        val copiedNumber = try {
                            // If `b.t` throws `b_2` on the stripped digits, the unstripped
                            // `parsedNumber` is described instead.
                            b.t(nationalNumber, b.k(parsedNumber.y))
                        } catch (e: b_2) {
                            parsedNumber
                        }
                        a.b(copiedNumber, locale.language, locale.country)
                    } ?: a.b(parsedNumber, locale.language, locale.country)

                    // An empty area text falls back to `a(parsedNumber, locale)`.
                    val fullDescription = areaDescription.takeIf { it.isNotEmpty() } ?: a(parsedNumber, locale)
                    fullDescription
                }
            }

            // Reached only on the success path. Otherwise the caller's prior value stays.
            result.element = description
        }
    }
}

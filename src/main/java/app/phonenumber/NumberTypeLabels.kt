/*
 * Fills two shared references: a prefix label with a leading bullet separator, and a number type
 * label taken from string resources. Both keep the caller's values when the first `phoneUtil` call
 * throws or the follow-up check fails.
 */
package app.phonenumber

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R
import java.util.Locale
import kotlin.jvm.internal.Ref

/** Produces the carrier name label and the number type label of a number. */
class NumberTypeLabels(
    val owner: PhoneFormatter,
    val numberDescription: String,
    val numberDescriptionLabel: Ref.ObjectRef<String?>,
    val validNumberTypeLabel: Ref.ObjectRef<String>,
) {
    fun run() = runCatching { owner.phoneUtil.t(numberDescription, owner.regionCode.value) }.also {
        val parsedNumber = it.getOrNull()
        if (parsedNumber != null && owner.phoneUtil.o(parsedNumber, owner.phoneUtil.l(parsedNumber))) {
            val locale = Locale.getDefault()
            val prefixDescription = owner.carrierMapper.run {
                val type = b.i(parsedNumber)
                // Only type codes 2, 3 and 9 get `a.b`'s text. Every other code gives an empty
                // label.
                if (type == 2 || type == 3 || type == 9) {
                    a.b(parsedNumber, locale.language, locale.country)
                } else {
                    ""
                }
            }

            numberDescriptionLabel.element = prefixDescription

            // This code comes from `phoneUtil`, separately from the `b.i` code above. Values other
            // than 1, 2 and 3 leave `validNumberTypeLabel` as the caller set it.
            val numberType = owner.phoneUtil.i(parsedNumber)

            with(owner.context) {
                if (numberType == 1) {
                    validNumberTypeLabel.element = getString(R.string.fixed_line)
                }
                if (numberType == 2) {
                    validNumberTypeLabel.element = getString(R.string.mobile)
                }
                if (numberType == 3) {
                    validNumberTypeLabel.element = getString(R.string.landline)
                }
            }

            // The bullet is added only to a non-empty label, so "X" becomes " • X" while an empty
            // label stays empty.
            if (numberDescriptionLabel.element.isNullOrEmpty().not()) {
                numberDescriptionLabel.element = " • " + numberDescriptionLabel.element
            }
        }
    }
}

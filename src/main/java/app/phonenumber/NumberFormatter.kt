/*
 * Rewrites a number in E.164 form after parsing it with the caller's region instead of the stored
 * one, writing into the shared reference. Parse failures, and numbers not valid for their own
 * derived region, leave the reference unchanged.
 */
package app.phonenumber

import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlin.jvm.internal.Ref

/** Formats a number that is parsed with an explicitly given region. */
class NumberFormatter(
    val owner: PhoneFormatter,
    val number: String,
    val region: String,
    val result: Ref.ObjectRef<String>,
) {
    fun run() = runCatching { owner.phoneUtil.parse(number, region) }.also {
        val parsedNumber = it.getOrNull()
        if (parsedNumber != null && owner.phoneUtil.isValidNumberForRegion(parsedNumber, owner.phoneUtil.getRegionCodeForNumber(parsedNumber))) {
            result.element = owner.phoneUtil.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
        }
    }
}

package contactlook.ui

import android.os.Build
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.contact_look.ContactLookActivity
import kotlin.jvm.internal.Ref

/**
 * Loads the blocked state and the location of the contact's number.
 */
internal suspend fun ContactLoader(activity: ContactLookActivity) {
    // The blocked state is stored on the profile because it is posted at the end; a null phone
    // throws.
    activity.contactProfile?.let { profile ->
        profile.isBlocked = activity.blockingDao.isBlocked(activity.contactProfile?.phone!!)
    }

    // The number description is the default and stays when geocoding yields nothing.
    val result = Ref.ObjectRef<String?>().apply {
        element = activity.phoneLib.describeNumber(activity.contactProfile?.phone)
    }

    // A geocoded address replaces the number-based location when coordinates are known.
    if (
        activity.contactProfile?.lat!! != 0.0 ||
        activity.contactProfile?.lng!! != 0.0
    ) {
        // From Android 13 the callback form is used: the listener writes into the same ref and
        // posts the address when it arrives, which may be after the post below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.geocoder?.let { geocoder ->
                geocoder.getFromLocation(
                    activity.contactProfile?.lat ?: 0.0,
                    activity.contactProfile?.lng ?: 0.0,
                    1,
                    AddressLineListener(result) { activity.suggestTextLive.postValue(result.element) }
                )
            }
        } else {
            // runCatching turns a failed lookup into null, so the number-based text stays.
            val value = kotlin.runCatching {
                activity.geocoder?.getFromLocation(
                    activity.contactProfile?.lat ?: 0.0,
                    activity.contactProfile?.lng ?: 0.0,
                    1
                )
            }
            value.getOrNull()?.firstOrNull()?.getAddressLine(0)?.let {
                result.element = it
            }
        }
    }

    // Now that everything is populated, send to LiveData for the UI.
    activity.suggestTextLive.postValue(result.element)
    // Posted after the location; this throws when there is no profile or no blocked state.
    activity.spamFlagLive.postValue(activity.contactProfile?.isBlocked!!)
}

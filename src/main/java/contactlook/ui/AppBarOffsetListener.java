/*
 * Keeps the contact screen's toolbar in step with the collapsing app bar. Each offset change
 * records on the activity whether the bar is fully collapsed. It then sets the toolbar title,
 * title color, navigation icon tint and overflow icon tint to match. The listener writes the
 * shared activity fields scrollRange and ratingShown, and reads contactProfile, statusText,
 * nightMode and binding. binding must be initialized before the first callback.
 */
package contactlook.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.contact_look.ContactLookActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.databinding.ActivityContactLookBinding;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactProfile;

import kotlin.jvm.internal.Intrinsics;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ContactLookActivity activity;

    public AppBarOffsetListener(ContactLookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout barLayout, int offset) {
        ContactLookActivity activity = this.activity;

        // The total scroll range is cached on first use.
        if (activity.scrollRange == -1) { activity.scrollRange = barLayout.getTotalScrollRange(); }
        // AppBarLayout reports 0 when fully expanded and minus the total range when fully
        // collapsed. With a range of 300, an offset of -300 gives true and -150 gives false.
        activity.ratingShown = ((activity.scrollRange + offset) == 0);
        ActivityContactLookBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        String title;
        // When collapsed, the title shows the contact's name, or null if no profile is loaded yet.
        // Otherwise it shows the activity's status text.
        if (activity.ratingShown) {
            ContactProfile profile = activity.contactProfile;
            title = profile != null ? profile.getName() : null;
        } else {
            title = activity.statusText;
        }
        ((MaterialToolbar) binding.toolbar).setTitle(title);

        String colorHex = "#323A50";
        // The dark color is used only when collapsed and not in night mode. Every other
        // combination gives white.
        if (activity.nightMode || !activity.ratingShown) {
            colorHex = "#FFFFFFFF";
        }
        ((MaterialToolbar) binding.toolbar).setTitleTextColor(ColorStateList.valueOf(Color.parseColor(colorHex)));
        ((MaterialToolbar) binding.toolbar).setNavigationIconTint(Color.parseColor(colorHex));

        // The tint just set is read back so that the overflow icon gets the same color as the
        // navigation icon. It is skipped if the toolbar reports no tint or has no overflow icon.
        final Integer color = ((MaterialToolbar) binding.toolbar).getNavigationIconTint();
        if (color != null) {
            final Drawable icon = ((MaterialToolbar) binding.toolbar).getOverflowIcon();
            if (icon != null) {
                icon.setTint(color);
            }
        }
    }
}

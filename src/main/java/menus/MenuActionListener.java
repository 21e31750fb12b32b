/*
 * Handles taps in the chat toolbar menu. Only an instance built with kind 5 reacts: it dials the
 * stored phone or opens the stored contact. It returns whether the tap was consumed, so that
 * unhandled items pass on.
 */
package menus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

/** kind 5: the chat toolbar menu; "call" dials phone, "viewContact" opens the saved contact. */
public final class MenuActionListener implements Toolbar.OnMenuItemClickListener {
    public final Activity activity;
    public final String phone;
    public final String contactId;
    public final int kind;

    public MenuActionListener(Activity activity, String phone, String contactId, int kind) {
        this.activity = activity;
        this.phone = phone;
        this.contactId = contactId;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (kind != 5) {
            return false;
        }
        int id = item.getItemId();
        if (id == R.id.call && phone != null) {
            // ACTION_DIAL only fills the dialer with tel:<phone>; the user still presses call.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            return true;
        }
        if (id == R.id.viewContact && contactId != null) {
            // contactId is appended as a path to the contacts lookup URI, so it is used as a
            // lookup key.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, contactId)));
            return true;
        }
        return false;
    }
}

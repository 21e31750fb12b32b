/*
 * Holds one final reference to the contact screen activity, set at construction and never
 * reassigned.
 */
package contactlook.ui;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.contact_look.ContactLookActivity;

public final class ActivityRef {
    public final ContactLookActivity contactLookActivity;

    public ActivityRef(ContactLookActivity activity) {
        this.contactLookActivity = activity;
    }
}

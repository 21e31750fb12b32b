/*
 * Declares one method that receives a ContactLookActivity instance to inject into.
 */
package contactlook.ui;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.contact_look.ContactLookActivity;

public interface ContactLookupInjector {
    void injectContactLookActivity(ContactLookActivity activity);
}

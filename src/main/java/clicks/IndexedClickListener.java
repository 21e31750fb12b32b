/*
 * Reads the chat input and sends it as a single SMS to the bound number. It then clears the input
 * and reloads the conversation through loadSmsMessages so the sent text appears.
 */
package clicks;

import android.telephony.SmsManager;
import android.view.View;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.ui.messaging.ChatActivity;

/** kind 2: sends the typed chat message to phone by SMS and clears the input. */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final String phone;

    public IndexedClickListener(Object target, int kind, String phone) {
        this.target = target;
        this.kind = kind;
        this.phone = phone;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 2) {
            return;
        }
        ChatActivity activity = (ChatActivity) target;
        String text = activity.binding.editTextMessage.getText().toString().trim();
        // Blank or whitespace-only input, or a null number, sends nothing and leaves the typed
        // text in place.
        if (text.isEmpty() || phone == null) {
            return;
        }
        // No sent or delivery intents are passed, so the outcome is never reported back to this
        // screen.
        SmsManager.getDefault().sendTextMessage(phone, null, text, null, null);
        activity.binding.editTextMessage.setText("");
        activity.adapter.submitList(activity.loadSmsMessages(phone));
    }
}

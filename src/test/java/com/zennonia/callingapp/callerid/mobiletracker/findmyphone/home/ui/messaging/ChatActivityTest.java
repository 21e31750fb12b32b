/*
 * Robolectric test of the chat screen. It fills the emulated SMS provider with messages from two
 * numbers, opens the activity for one of them, and checks the thread's order and direction, the
 * shown contact name, sending a typed message, and the back button. All state sits in the
 * Robolectric application and its content provider. The rows must therefore exist before the
 * activity is built, because the list is read right after setup().
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.ui.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsManager;


import app.calllog.PhoneDataProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

import sms.SmsMessage;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Inserts one row into the SMS provider. type follows the Telephony convention: 1 is an inbox
     * (received) message and 2 is a sent one, which the isSent assertions rely on.
     */
    private void addSms(String address, String body, long date, int type) {
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("body", body);
        values.put("date", date);
        values.put("type", type);
        app.getContentResolver().insert(Telephony.Sms.CONTENT_URI, values);
    }

    @Test
    public void showsTheThreadInOrderAndSendsTypedMessage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS);
        PhoneDataProvider.install();
        // There are three rows over two numbers, inserted out of date order. Sorted by date
        // ascending, the chosen number gives the sent "hello" (1000) before the received "see you"
        // (3000), and the 2000 row from the other number must not appear.
        addSms("5550001", "see you", 3000, 1);
        addSms("5550002", "other thread", 2000, 1);
        addSms("5550001", "hello", 1000, 2);
        Intent intent = new Intent(app, ChatActivity.class).putExtra("phone_number", "5550001").putExtra("contact_name", "Ann");
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();

        List<String> bodies = new ArrayList<>();
        List<Boolean> sent = new ArrayList<>();
        for (SmsMessage message : activity.adapter.getCurrentList()) {
            bodies.add(message.body);
            sent.add(message.isSent);
        }
        // The expected order is by date, not by insertion, and the direction follows type: 2 is
        // sent (true) and 1 is received (false).
        assertEquals(Arrays.asList("hello", "see you"), bodies);
        assertEquals(Arrays.asList(true, false), sent);
        assertEquals("Ann", activity.binding.txtContactName.getText().toString());

        activity.binding.editTextMessage.setText("on my way");
        activity.binding.btnSend.performClick();
        // ShadowSmsManager records the last sendTextMessage call, so destination and text are
        // checked without a radio. The input field is expected to be empty afterwards.
        ShadowSmsManager.TextSmsParams params = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("5550001", params.getDestinationAddress());
        assertEquals("on my way", params.getText());
        assertEquals("", activity.binding.editTextMessage.getText().toString());

        activity.binding.btnBack.performClick();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Shows the SMS conversation with one phone number as a scrolling list. onCreate inflates the
 * layout, checks that each required child view exists, and wires a list adapter, the send and back
 * buttons and the toolbar menu to handlers that receive the number or contact id from the
 * launching intent. When READ_SMS is already granted, the thread is loaded through loadSmsMessages
 * straight away. Otherwise the permission is requested with code 1, and onRequestPermissionsResult
 * does the load once it is granted. Both paths hand a newly built list to the same adapter, so the
 * adapter is created before either path runs.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.ui.messaging;

import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.Telephony;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.io.CloseableKt;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

import androidx.core.app.ActivityCompat;

import androidx.appcompat.app.AppCompatActivity;

import sms.MessageAdapter;

import sms.SmsMessage;

import java.util.ArrayList;

import clicks.IndexedClickListener;

import app.ui.actions.ActionClickListener;

import menus.MenuActionListener;

import androidx.recyclerview.widget.ListAdapter;

import databinding.ActivityChatBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class ChatActivity extends AppCompatActivity {
    /**
     * Assigned once in onCreate after every child view is found. Each later read checks it for
     * null and throws an uninitialized-property exception instead of a plain NullPointerException.
     */
    public ActivityChatBinding binding;
    /**
     * Created in onCreate before the permission check, so the permission callback can submit a
     * list into it.
     */
    public MessageAdapter adapter;


    /**
     * Queries the system SMS provider for rows whose address matches the number and turns each row
     * into an SmsMessage. Returns an empty list when the number is null or the query yields no
     * cursor. Needs READ_SMS; both callers only reach it once the permission has been granted.
     */
    public final ArrayList<SmsMessage> loadSmsMessages(String phoneNumber) {
        ArrayList<SmsMessage> messages = new ArrayList();
        ContentResolver contentResolver = getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
        // Only messages whose address equals the given number exactly are returned, oldest first,
        // so the last list item is the newest message. With no number there is nothing to ask for.
        if (phoneNumber == null) {
            return messages;
        }
        // The number goes in as a selection argument, not pasted into the where clause, so it
        // needs no quoting. Matching is a plain string comparison, so a thread stored under a
        // differently formatted number is not found.
        Cursor cursor = contentResolver.query(Telephony.Sms.CONTENT_URI, new String[]{"_id", "address", "body", "date", "type"}, "address = ?", new String[]{phoneNumber}, "date ASC");
        if (cursor != null) {
            try {
                while (true) {
                    if (!cursor.moveToNext()) {
                        break;
                    }
                    String address = cursor.getString(cursor.getColumnIndex("address"));
                    String body = cursor.getString(cursor.getColumnIndex("body"));
                    long date = cursor.getLong(cursor.getColumnIndex("date"));
                    // Any type other than sent, for example inbox, draft or outbox, leaves isSent
                    // false, so the message is treated as received.
                    boolean isSent = cursor.getInt(cursor.getColumnIndex("type")) == Telephony.Sms.MESSAGE_TYPE_SENT;
                    SmsMessage message = null;
                    if (phoneNumber != null) {
                        Intrinsics.checkNotNull(address);
                        Intrinsics.checkNotNull(body);
                        // Each message carries both the row's own address and the number that was
                        // asked for.
                        message = new SmsMessage(address, phoneNumber, body, date, isSent);
                    }
                    if (message != null) {
                        messages.add(message);
                    }
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(cursor, th);
                }
            }
            // Normal exit from the loop closes the cursor with no cause.
            CloseableKt.closeFinally(cursor, null);
        }
        return messages;
    }

    @Override
    public final void onCreate(Bundle bundle) {


        super.onCreate(bundle);
        // Inflated without a parent. Each required child is then looked up in turn, with viewId
        // holding the last id tried, so the error at the end names the first view that was not
        // found.
        View view = getLayoutInflater().inflate(R.layout.activity_chat, null, false);
        int viewId = R.id.bottomBar;
        ConstraintLayout bottomBar = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomBar);
        if (bottomBar != null) {
            viewId = R.id.btnBack;
            ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view, R.id.btnBack);
            if (btnBack != null) {
                viewId = R.id.btnSend;
                ImageView btnSend = (ImageView) ViewBindings.findChildViewById(view, R.id.btnSend);
                if (btnSend != null) {
                    viewId = R.id.editTextMessage;
                    EditText editTextMessage = (EditText) ViewBindings.findChildViewById(view, R.id.editTextMessage);
                    if (editTextMessage != null) {
                        viewId = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                        if (recyclerView != null) {
                            viewId = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                viewId = R.id.txtContactName;
                                TextView txtContactName = (TextView) ViewBindings.findChildViewById(view, R.id.txtContactName);
                                if (txtContactName != null) {
                                    // Reached only when all seven child views were found.
                                    ActivityChatBinding activityChatBinding = new ActivityChatBinding((RelativeLayout) view, bottomBar, btnBack, btnSend, editTextMessage, recyclerView, toolbar, txtContactName);
                                    this.binding = activityChatBinding;
                                    setContentView((RelativeLayout) activityChatBinding.root);
                                    // Extras may be absent. A null phone number leads to an empty
                                    // list, and a null name leaves the title text empty.
                                    String phoneNumber = getIntent().getStringExtra("phone_number");
                                    String contactName = getIntent().getStringExtra("contact_name");
                                    String contactId = getIntent().getStringExtra("contactId");
                                    ActivityChatBinding activityChatBinding2 = this.binding;
                                    if (activityChatBinding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TextView) activityChatBinding2.txtContactName).setText(contactName);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                                    ActivityChatBinding activityChatBinding3 = this.binding;
                                    if (activityChatBinding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((RecyclerView) activityChatBinding3.recyclerView).setLayoutManager(layoutManager);
                                    MessageAdapter messageAdapter = new MessageAdapter();
                                    this.adapter = messageAdapter;
                                    ActivityChatBinding activityChatBinding4 = this.binding;
                                    if (activityChatBinding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((RecyclerView) activityChatBinding4.recyclerView).setAdapter(messageAdapter);
                                    // Request code 1 here must match the code checked in
                                    // onRequestPermissionsResult, or the granted case would never
                                    // load messages.
                                    if (ActivityCompat.checkSelfPermission(this, "android.permission.READ_SMS") == PackageManager.PERMISSION_GRANTED) {
                                        ArrayList messages = loadSmsMessages(phoneNumber);
                                        ListAdapter listAdapter = this.adapter;
                                        if (listAdapter == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                            throw null;
                                        }
                                        listAdapter.submitList(messages);
                                        ActivityChatBinding activityChatBinding5 = this.binding;
                                        if (activityChatBinding5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((RecyclerView) activityChatBinding5.recyclerView).scrollToPosition(messages.size() - 1);
                                    } else {
                                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_SMS"}, 1);
                                    }
                                    ActivityChatBinding activityChatBinding6 = this.binding;
                                    if (activityChatBinding6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ImageView) activityChatBinding6.btnSend).setOnClickListener(new IndexedClickListener(this, 2, phoneNumber));
                                    ActivityChatBinding activityChatBinding7 = this.binding;
                                    if (activityChatBinding7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ImageView) activityChatBinding7.btnBack).setOnClickListener(new ActionClickListener(this, 8));
                                    ActivityChatBinding activityChatBinding8 = this.binding;
                                    if (activityChatBinding8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((Toolbar) activityChatBinding8.toolbar).setOnMenuItemClickListener(new MenuActionListener(this, phoneNumber, contactId, 5));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the resource name of the first view that was not found, taken from viewId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }


    /**
     * Reloads only for request code 1, and only when the first result is granted. An empty results
     * array counts as denied and is only logged. Unlike onCreate, this path does not scroll to the
     * newest message.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Reads the number from the intent again, because the copy in onCreate was a local
                // variable.
                ArrayList messages = loadSmsMessages(getIntent().getStringExtra("phone_number"));
                ListAdapter listAdapter = this.adapter;
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                listAdapter.submitList(messages);
            } else {
                Log.e("ChatActivity", "SMS permission denied");
            }
        }
    }
}

package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.ui.messaging;

import android.content.ContentResolver;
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
    public static final int DEFAULT_VALUE = 0;

    public ActivityChatBinding binding;
    public MessageAdapter adapter;


    public final ArrayList<SmsMessage> loadSmsMessages(String str) {
        ArrayList<SmsMessage> arrayList = new ArrayList();
        ContentResolver contentResolver = getContentResolver();
        // The resolver is required non-null; a null one fails here before any query is made.
        Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
        // Only messages whose address equals the given number exactly are returned, oldest first,
        // so the last list item is the newest message. With no number there is nothing to ask for.
        if (str == null) {
            return arrayList;
        }
        Cursor query = contentResolver.query(Telephony.Sms.CONTENT_URI, new String[]{"_id", "address", "body", "date", "type"}, "address = ?", new String[]{str}, "date ASC");
        // A null cursor yields an empty list rather than an error.
        if (query != null) {
            try {
                while (true) {
                    ArrayList arrayList2 = arrayList;
                    // The loop ends when the cursor has no more rows; an empty result leaves the
                    // list empty.
                    if (!query.moveToNext()) {
                        break;
                    }
                    String string = query.getString(query.getColumnIndex("address"));
                    String string2 = query.getString(query.getColumnIndex("body"));
                    long date = query.getLong(query.getColumnIndex("date"));
                    // type 2 marks a message sent from this device
                    boolean isSent = query.getInt(query.getColumnIndex("type")) == 2;
                    SmsMessage smsMessageClassParamIsReadonly = null;
                    // When the number is null no message is built for any row, so the result stays
                    // empty even if rows come back.
                    if (str != null) {
                        // A row with a null address or body fails here instead of producing a
                        // message with missing text.
                        Intrinsics.checkNotNull(string);
                        Intrinsics.checkNotNull(string2);
                        smsMessageClassParamIsReadonly = new SmsMessage(string, str, string2, date, isSent);
                    }
                    if (smsMessageClassParamIsReadonly != null) {
                        arrayList2.add(smsMessageClassParamIsReadonly);
                    }
                }
            } catch (Throwable th) {
                // Any failure while reading rows closes the cursor with the original error
                // attached and then propagates it.
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(query, th);
                }
            }
            // Normal completion also closes the cursor, so it is released on both paths.
            CloseableKt.closeFinally(query, null);
        }
        return arrayList;
    }

    @Override
    public final void onCreate(Bundle bundle) {


        super.onCreate(bundle);
        // The layout is inflated without a parent so it can become the whole content view below.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_chat, null, false);
        // viewId always holds the id being looked up, so the error at the end names the first
        // required view that is absent.
        int viewId = R.id.bottomBar;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.bottomBar);
        if (constraintLayout != null) {
            viewId = R.id.btnBack;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.btnBack);
            if (imageView != null) {
                viewId = R.id.btnSend;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.btnSend);
                if (imageView2 != null) {
                    viewId = R.id.editTextMessage;
                    EditText editText = (EditText) ViewBindings.findChildViewById(viewInflate, R.id.editTextMessage);
                    if (editText != null) {
                        viewId = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.recyclerView);
                        if (recyclerView != null) {
                            viewId = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(viewInflate, R.id.toolbar);
                            if (toolbar != null) {
                                viewId = R.id.txtContactName;
                                TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.txtContactName);
                                if (textView != null) {
                                    // Every required view was found; the binding is built only at
                                    // this point.
                                    ActivityChatBinding activityChatBinding = new ActivityChatBinding((RelativeLayout) viewInflate, constraintLayout, imageView, imageView2, editText, recyclerView, toolbar, textView);
                                    this.binding = activityChatBinding;
                                    setContentView((RelativeLayout) activityChatBinding.root);
                                    // All three extras may be absent; a missing phone number gives
                                    // an empty message list.
                                    String stringExtra = getIntent().getStringExtra("phone_number");
                                    String stringExtra2 = getIntent().getStringExtra("contact_name");
                                    String stringExtra3 = getIntent().getStringExtra("contactId");
                                    ActivityChatBinding activityChatBinding2 = this.binding;
                                    if (activityChatBinding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TextView) activityChatBinding2.txtContactName).setText(stringExtra2);
                                    // A vertical list, which matches the oldest-first order from
                                    // the loader.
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
                                    // Messages load at once only when READ_SMS is already granted;
                                    // otherwise they load in the permission callback.
                                    if (ActivityCompat.checkSelfPermission(this, "android.permission.READ_SMS") == 0) {
                                        ArrayList arrayListLoadSmsMessages = loadSmsMessages(stringExtra);
                                        ListAdapter listAdapter = this.adapter;
                                        if (listAdapter == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                            throw null;
                                        }
                                        listAdapter.submitList(arrayListLoadSmsMessages);
                                        ActivityChatBinding activityChatBinding5 = this.binding;
                                        if (activityChatBinding5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((RecyclerView) activityChatBinding5.recyclerView).scrollToPosition(arrayListLoadSmsMessages.size() - 1);
                                    } else {
                                        // Request code 1 must match the check in
                                        // onRequestPermissionsResult.
                                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_SMS"}, 1);
                                    }
                                    ActivityChatBinding activityChatBinding6 = this.binding;
                                    if (activityChatBinding6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ImageView) activityChatBinding6.btnSend).setOnClickListener(new IndexedClickListener(this, 2, stringExtra));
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
                                    ((Toolbar) activityChatBinding8.toolbar).setOnMenuItemClickListener(new MenuActionListener(this, stringExtra, stringExtra3, 5));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing from the layout; the message names that
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(viewId)));
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the READ_SMS request made in onCreate is handled; other codes are ignored.
        if (requestCode == 1) {
            // An empty result array, as when the request is cancelled, counts as a denial, and so
            // does a non-zero first result.
            if (((grantResults.length == 0 ? 1 : 0) ^ 1) != 0 && grantResults[0] == 0) {
                // The phone number is read again from the intent, since onCreate kept it only as a
                // local.
                ArrayList arrayListLoadSmsMessages = loadSmsMessages(getIntent().getStringExtra("phone_number"));
                ListAdapter listAdapter = this.adapter;
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Unlike onCreate, this path does not scroll to the newest message.
                listAdapter.submitList(arrayListLoadSmsMessages);
            } else {
                Log.e("ChatActivity", "SMS permission denied");
            }
        }
    }
}

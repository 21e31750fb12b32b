/*
 * Reacts to phone-state broadcasts. When the state is ringing and the intent carries an incoming
 * number, it formats that number and hands it, together with the receiver and context, to
 * BlockCallCoroutine on an IO coroutine. Dependencies are injected by hand through the
 * BlockingInjector component on each broadcast, before the intent is read.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import app.blocking.BlockCallCoroutine
import app.blocking.BlockingContext
import app.blocking.BlockingInjector
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.phonenumber.PhoneFormatter

@AndroidEntryPoint
class CallReceiver : BroadcastReceiver() {
    @Inject lateinit var phoneLib: PhoneFormatter

    @Inject lateinit var blockingContext: BlockingContext

    override fun onReceive(context: Context?, intent: Intent?) {
        // Without a context the component lookup cannot run, so nothing is injected.
        if (context == null) return
        (BroadcastReceiverComponentManager.generatedComponent(context) as BlockingInjector).injectCallReceiver(this)

        // 1. Check if we received a phone number
        val incomingNumber = intent?.getStringExtra("incoming_number")
        // Broadcasts without the incoming_number extra are ignored, even while ringing.
        if (incomingNumber != null) {
            if (intent!!.action == "android.intent.action.PHONE_STATE") {
                val state = intent.getStringExtra(TelephonyManager.EXTRA_STATE)

                // The constant comes first, so a null state simply compares false.
                if (TelephonyManager.EXTRA_STATE_RINGING == state) {
                    val formattedNumber = phoneLib.formatNumber(incomingNumber)

                    // Handle the ringing call off the main thread
                    CoroutineScope(Dispatchers.IO).launch {
                        // The coroutine runs in a new scope not bound to the receiver, so
                        // onReceive returns before this work ends.
                        BlockCallCoroutine(this@CallReceiver, formattedNumber, context)
                    }
                }
            }
        }
    }
}

/*
 * Handles a broadcast by disconnecting CallForegroundService.activeCall, if one is set, and then
 * stopping that service.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.caller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class EndCallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.e("onReceive", "onReceive: "+CallForegroundService.activeCall )
        CallForegroundService.activeCall?.disconnect()

        // The service is stopped even when no call was active.
        context.stopService(Intent(context, CallForegroundService::class.java))
    }
}

/*
 * Watches call state for as long as this service exists, and offers no binding. onCreate registers
 * a telephony listener only when READ_PHONE_STATE is granted. onDestroy removes whichever of the
 * two kinds was registered, using the TelephonyManager kept in a field.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.caller.listenphonecall

import android.Manifest
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat

import callstate.CallStateCallback
import callstate.CallStateListener

class CallListenerService : Service() {
    /**
     * Set on either branch of registerPhoneListener; if registration never ran it stays null,
     * which makes onDestroy a no-op.
     */
    var telephonyManager: TelephonyManager? = null
    var phoneListener: CallStateListener? = null
    var telephonyCallback: CallStateCallback? = null

    fun registerPhoneListener() {
        try {
            // API 31 and later register the callback with a main-thread executor; earlier versions
            // fall back to listen with LISTEN_CALL_STATE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val executor = ContextCompat.getMainExecutor(this)
                telephonyCallback = CallStateCallback(this)
                telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
                // The !! cannot throw here because telephonyCallback was assigned just above.
                telephonyManager?.registerTelephonyCallback(executor, telephonyCallback!!)
            } else {
                phoneListener = CallStateListener(this)
                val manager: TelephonyManager =
                    getSystemService(TELEPHONY_SERVICE) as TelephonyManager
                telephonyManager = manager
                manager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE)
            }
        } catch (e: Exception) {
            // A failure is only printed, so the service keeps running and may have no listener
            // registered.
            e.printStackTrace()
        }
    }


    /**
     * Registration happens only when READ_PHONE_STATE has been granted.
     */
    override fun onCreate() {
        super.onCreate()
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        ) {
            registerPhoneListener()
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // LISTEN_NONE removes the PhoneStateListener, and the TelephonyCallback is unregistered;
        // whichever was never set is skipped.
        phoneListener?.let { telephonyManager?.listen(it, PhoneStateListener.LISTEN_NONE) }
        telephonyCallback?.let { telephonyManager?.unregisterTelephonyCallback(it) }
    }
}

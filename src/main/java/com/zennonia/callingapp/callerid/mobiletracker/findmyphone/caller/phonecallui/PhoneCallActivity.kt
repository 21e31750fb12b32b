/*
 * Shows a full-screen, lock-screen call screen for one incoming or outgoing call and turns button
 * taps into actions on the call that CallForegroundService.activeCall holds at the moment of each
 * tap. onCreate reads the number and a CallDirection from the launching intent, formats the
 * number, resolves a contact name through the contacts provider and sets the labels and audio mode
 * for the direction. Speaker routing and mute go through PhoneCallService.instance, while answer,
 * hang-up and DTMF tones go straight to the active call. A shared callback in CallStateHolder lets
 * other code close this screen, and the Back key hides the dialpad before it ever sends the task
 * to the background.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.caller.phonecallui

import android.content.ContentResolver
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.telecom.CallAudioState
import android.telecom.VideoProfile
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.caller.CallForegroundService

import androidx.appcompat.app.AppCompatActivity

import audio.AudioRouter

import app.sydatia.CallRegistry
import app.callerid.CallDirection
import app.callerid.CallerNameLookup
import app.callerid.CallStateHolder

import databinding.PhoneCallBinding

import java.util.Timer

/**
 * The activity is the click listener for every button and the text watcher for the dialpad field,
 * so onClick dispatches on the view id.
 */
class PhoneCallActivity : AppCompatActivity(), View.OnClickListener, TextWatcher {
    private var numberLabel: TextView? = null
    private var callNumberView: TextView? = null
    private var pickUpView: TextView? = null
    private var hangUpView: TextView? = null
    private var speakerView: TextView? = null
    private var muteView: TextView? = null
    private var dialpadToggleView: TextView? = null
    private var callDirection: CallDirection? = null
    var timer: Timer? = null
    private var audioController: AudioRouter? = null
    private var audioManager: AudioManager? = null
    /**
     * True only while the dialpad panel is open, and onBackPressed reads it to decide between
     * hiding the panel and leaving the screen.
     */
    private var dialpadVisible = false
    lateinit var binding: PhoneCallBinding
    var phoneNumber: String? = null
    /**
     * Set back to DEFAULT_VALUE when the user hangs up.
     */
    var elapsedSeconds = DEFAULT_VALUE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PhoneCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        CallRegistry.registerActivity(this)
        audioController = AudioRouter(this)

        timer = Timer()
        if (intent != null) {
            // If an extra is missing, its field stays null. If the direction extra is missing,
            // neither label branch below runs and the pick-up button keeps its layout visibility.
            // A direction extra of any other type makes the cast throw.
            phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER)
            callDirection =
                intent.getSerializableExtra(Intent.EXTRA_MIME_TYPES) as CallDirection?
        }
        val decorView: View = window.decorView
        val uiOptions =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // Hides the navigation bar in sticky immersive mode, so a swipe shows it only for a
        // moment.
        decorView.systemUiVisibility = uiOptions
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        numberLabel = findViewById(R.id.tv_call_number_label)
        callNumberView = findViewById(R.id.tv_call_number)
        pickUpView = findViewById(R.id.tv_phone_pick_up)
        hangUpView = findViewById(R.id.tv_phone_hang_up)
        speakerView = findViewById(R.id.btnToggleSpeaker)
        muteView = findViewById(R.id.btnToggleMute)
        dialpadToggleView = findViewById(R.id.btnToggleDialpad)

        speakerView?.setOnClickListener(this)
        muteView?.setOnClickListener(this)
        dialpadToggleView?.setOnClickListener(this)
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager

        // 11-digit numbers are shown as xxx-xxxx-xxxx
        callNumberView?.let { view ->
            var number: String? = phoneNumber
            // Numbers of any other length, such as 10 or 12 digits, are shown unchanged, and a
            // null number leaves the view empty. For example, "12345678901" becomes
            // "123-4567-8901".
            if (!TextUtils.isEmpty(number) && number!!.length == 11) {
                val part1 = number.substring(0, 3)
                val part2 = number.substring(3, 7)
                val part3 = number.substring(7, 11)
                number = "$part1-$part2-$part3"
            }
            view.text = number
        }

        pickUpView?.setOnClickListener(this)
        hangUpView?.setOnClickListener(this)

        // Look up the caller's contact name by the digits of the number
        val number = phoneNumber
        // The result is invoked as a function with the resolved name or a fallback label.
        val onNameResolved: (String) -> Unit = CallerNameLookup(this, 3)
        // Strips every non-digit, so "+1 (555) 010" becomes "1555010" and the LIKE pattern becomes
        // "%1555010%".
        val digits = number?.let { Regex("[^\\d]").replace(it, "") }
        val uri: Uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val projection = arrayOf("display_name", "data1")
        val selectionArgs = arrayOf("%$digits%")
        val resolver: ContentResolver = contentResolver
        try {
            // The match is a substring LIKE, and only the first row's name is used; a number with
            // no digits matches nothing. Any exception is turned into a fixed label, so the call
            // screen still opens without a name.
            if (digits.isNullOrEmpty()) onNameResolved("Unknown") else resolver.query(uri, projection, "REPLACE(data1, ' ', '') LIKE ?", selectionArgs, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // The column index is valid because "display_name" is in the projection.
                        val name = cursor.getString(cursor.getColumnIndex("display_name"))
                        onNameResolved(name ?: "Unknown")
                    } else {
                        onNameResolved("Unknown")
                    }
                }
        } catch (e: SecurityException) {
            e.printStackTrace()
            onNameResolved("Permission Denied")
        } catch (e: Exception) {
            e.printStackTrace()
            onNameResolved("Error Occurred")
        }

        binding.etNumber.addTextChangedListener(this)

        binding.button1.setOnClickListener(this)
        binding.button2.setOnClickListener(this)
        binding.button3.setOnClickListener(this)
        binding.button4.setOnClickListener(this)
        binding.button5.setOnClickListener(this)
        binding.button6.setOnClickListener(this)
        binding.button7.setOnClickListener(this)
        binding.button8.setOnClickListener(this)
        binding.button9.setOnClickListener(this)
        binding.button10.setOnClickListener(this)
        binding.button11.setOnClickListener(this)
        binding.button12.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)

        // Outgoing calls switch to in-call mode with the speaker on right away. Incoming calls
        // wait for the pick-up tap to do the same.
        if (callDirection == CallDirection.CALL_IN) {
            numberLabel?.text = "incoming caller ID"
            pickUpView?.visibility = View.VISIBLE
        } else if (callDirection == CallDirection.CALL_OUT) {
            numberLabel?.text = "calling number"
            pickUpView?.visibility = View.GONE

            audioController!!.audioManager?.let {
                it.mode = AudioManager.MODE_IN_CALL
                it.isSpeakerphoneOn = true
            }
        }
        // The same value is passed as both flags and mask, so these four flags are set and no
        // other window flags are changed.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_FULLSCREEN or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_FULLSCREEN or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // The shared callback finishes this screen when it is invoked. Each new instance replaces
        // the previous callback, and onDestroy clears it.
        CallStateHolder.callback = { finish() }
    }

    /**
     * The if-chain handles call and audio controls and the when below handles dial keys. Both run
     * on every tap, but each id matches at most one branch.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.tv_phone_pick_up) {
            val audioController = audioController!!
            val call = CallForegroundService.activeCall
            if (call != null) {
                // Audio is moved to in-call mode and speaker only when a call exists, but the
                // pick-up button hides either way.
                call.answer(VideoProfile.STATE_AUDIO_ONLY)
                audioController.audioManager?.apply {
                    mode = AudioManager.MODE_IN_CALL
                    isSpeakerphoneOn = true
                }
            }
            // Showing the calling-time view after answering depends on this ordering. It happens
            // even when no call exists.
            pickUpView!!.visibility = View.GONE
            binding.tvPhoneCallingTime.visibility = View.VISIBLE
        } else if (v.id == R.id.tv_phone_hang_up) {
            val call = CallForegroundService.activeCall
            if (call != null) {
                call.disconnect()
            }
            // Logs whatever activeCall still holds after the disconnect request.
            Log.e("onReceive", "disconnect: ${CallForegroundService.activeCall}")
            timer?.cancel()
            elapsedSeconds = DEFAULT_VALUE
            // Closes every activity in this task, not just this screen.
            finishAffinity()
        } else if (v.id == R.id.btnToggleSpeaker) {
            val am = audioManager
            am?.let {
                // The current route is read from AudioManager rather than from the button state.
                // The label and selection change even when PhoneCallService.instance is null and
                // no route is sent.
                val route = if (!it.isSpeakerphoneOn) {
                    speakerView!!.isSelected = true
                    speakerView!!.text = "Speaker"
                    CallAudioState.ROUTE_SPEAKER
                } else {
                    speakerView!!.isSelected = false
                    speakerView!!.text = "Ear-piece"
                    CallAudioState.ROUTE_WIRED_OR_EARPIECE
                }
                PhoneCallService.instance?.setAudioRoute(route)
            }
        } else if (v.id == R.id.btnToggleMute) {
            // Mute state lives only in the button's selected flag. If the service instance is
            // null, the flag still flips without muting.
            if (muteView!!.isSelected) {
                muteView!!.isSelected = false
                PhoneCallService.instance?.setMuted(false)
            } else {
                muteView!!.isSelected = true
                PhoneCallService.instance?.setMuted(true)
            }
        } else if (v.id == R.id.btnToggleDialpad) {
            if (dialpadToggleView!!.isSelected) {
                dialpadToggleView!!.isSelected = false
                // Closing goes through onBackPressed, which hides the panel because dialpadVisible
                // is true.
                onBackPressed()
            } else {
                dialpadToggleView!!.isSelected = true
                dialpadVisible = true
                binding.clDialerLayout.visibility = View.VISIBLE
                // The panel slides up to its resting position first, and the call button scales in
                // only after that animation ends.
                binding.clDialerLayout.animate().translationY(0f)
                    .withEndAction {
                        binding.callButton.root.animate().scaleX(1f).scaleY(1f).alpha(1f)
                    }
            }
        }

        when (v.id) {
            R.id.button1 -> sendDtmfDigit('1')
            R.id.button2 -> sendDtmfDigit('2')
            R.id.button3 -> sendDtmfDigit('3')
            R.id.button4 -> sendDtmfDigit('4')
            R.id.button5 -> sendDtmfDigit('5')
            R.id.button6 -> sendDtmfDigit('6')
            R.id.button7 -> sendDtmfDigit('7')
            R.id.button8 -> sendDtmfDigit('8')
            R.id.button9 -> sendDtmfDigit('9')
            // The keys follow a phone keypad layout: button10 is '*', button11 is '0' and button12
            // is '#'.
            R.id.button10 -> sendDtmfDigit('*')
            R.id.button11 -> sendDtmfDigit('0')
            R.id.button12 -> sendDtmfDigit('#')
            R.id.ivClose -> onBackPressed()
        }
    }

    private fun sendDtmfDigit(digit: Char) {
        // Each key appends to the typed digits, so "12" becomes "123" after pressing 3.
        binding.etNumber.setText(binding.etNumber.text.toString() + digit)
        val call = CallForegroundService.activeCall
        call?.playDtmfTone(digit)
        // The no-argument Handler posts on the current thread's looper. After 500 ms it stops the
        // tone on whatever call is active then, which need not be the call that played it.
        Handler().postDelayed({ CallForegroundService.activeCall?.stopDtmfTone() }, 500)
    }

    override fun onBackPressed() {
        if (dialpadVisible) {
            dialpadVisible = false
            // Slides the panel down by its own height and shrinks the call button to nothing.
            binding.clDialerLayout.animate().translationY(binding.clDialerLayout.height.toFloat())
            binding.callButton.root.animate().scaleX(0f).scaleY(0f).alpha(0f)
            binding.clDialerLayout.visibility = View.GONE
            dialpadToggleView!!.isSelected = false
        } else {
            // Sends the task to the background without finishing, so the call screen stays alive
            // and can be returned to.
            moveTaskToBack(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        // Clears the shared callback so a finish request can no longer target this destroyed
        // activity.
        CallStateHolder.callback = null
        // Drops the router's context and AudioManager references so they do not outlive this
        // activity.
        audioController!!.apply {
            if (context != null)
                context = null
            if (audioManager != null)
                audioManager = null
        }
    }

    /**
     * The three watcher methods are empty, so typing or appending digits to the dialpad field
     * triggers nothing further.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {}

    companion object {
        /**
         * The starting and reset value for elapsedSeconds.
         */
        const val DEFAULT_VALUE = 0
    }

}

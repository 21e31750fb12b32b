package audio

import android.content.Context
import android.media.AudioManager

/**
 * Holds the in-call screen's context and its AudioManager, used to switch the audio mode and
 * speaker; both are dropped when the screen is destroyed.
 */
class AudioRouter(var context: Context?) {
    /**
     * Looked up once at construction: null with no context, and not updated if context is later
     * replaced.
     */
    var audioManager: AudioManager? = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
}

/*
 * Wraps AudioManager focus for voice playback: requestAudioFocus registers one listener for
 * music-stream gain and reports whether it was granted. The listener turns focus changes into
 * booleans on a subject, and only losses reach getFocusChanges, so subscribers receive false when
 * playback should stop. abandonAudioFocus passes the same listener instance, which lets the system
 * match the earlier request.
 */
package welrera.ru.commonapp.ui.chat.messages.view.voice

import android.media.AudioManager
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject

class AudioFocusController(private val audioManager: AudioManager) {

    private val focusSubject = PublishSubject.create<Boolean>()
    private val focusListener = AudioManager.OnAudioFocusChangeListener(::onFocusChange)
    /**
     * The filter keeps only false values, so the gain events that onFocusChange pushes are dropped
     * here; because this is a PublishSubject, a late subscriber misses earlier losses.
     */
    private val focusChanges = focusSubject.filter(FocusLossPredicate)

    fun getFocusChanges(): Observable<Boolean> {
        return focusChanges
    }

    fun requestAudioFocus(): Boolean {
        val result = audioManager.requestAudioFocus(
                focusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
        )
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    fun abandonAudioFocus() {
        audioManager.abandonAudioFocus(focusListener)
    }

    private fun onFocusChange(changeType: Int) {
        // Other codes, including AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK, fall through the when without
        // emitting anything.
        when (changeType) {
            AudioManager.AUDIOFOCUS_LOSS,

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> focusSubject.onNext(false)

            AudioManager.AUDIOFOCUS_GAIN,

            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> focusSubject.onNext(true)
        }
    }

    private object FocusLossPredicate : Predicate<Boolean> {

        override fun test(focusGain: Boolean): Boolean {
            return !focusGain
        }
    }
}

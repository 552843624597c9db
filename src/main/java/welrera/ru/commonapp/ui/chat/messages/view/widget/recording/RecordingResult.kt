package welrera.ru.commonapp.ui.chat.messages.view.widget.recording

import welrera.ru.commonapp.ui.chat.messages.view.voice.VoiceRecord

/**
 * Outcome reported by the recording widget. Only Failure and Success carry data, and Failure's
 * reason may be null.
 */
sealed class RecordingResult {
    /**
     * No recording item
     */
    object Idle : RecordingResult()

    /**
     * No more actions are allowed (attach, file, dots), only listen / cancel / send
     */
    object Locked : RecordingResult()

    /**
     * Recording has failed, show user a warning
     */
    class Failure(val reason: Exception? = null) : RecordingResult()

    /**
     * No more actions allowed (attach, stub, dots)
     */
    object Stopped : RecordingResult()

    /**
     * All's good, recording finished
     */
    class Success(val voice: VoiceRecord) : RecordingResult()

    /**
     * Recording finished without a result, user canceled it
     */
    object Cancelled : RecordingResult()
}

/*
 * Callbacks VoicePlayer sends as a source downloads, prepares, plays, seeks or fails; times come
 * from MediaPlayer in milliseconds.
 */
package welrera.ru.commonapp.ui.chat.messages.view.voice

interface VoicePlayerListener {
    fun onDetached()

    fun onDownloadStarted()

    fun onPreparing(playWhenReady: Boolean)

    fun onPrepared(duration: Int)

    fun onProgress(position: Int, duration: Int)

    fun onPlayingChanged(isPlaying: Boolean)

    fun onSeekCompleted(duration: Int)

    fun onError()
}

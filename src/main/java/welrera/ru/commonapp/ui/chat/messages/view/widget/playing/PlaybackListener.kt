/*
 * Callbacks for a scrubber drag, reporting progress during and after.
 */
package welrera.ru.commonapp.ui.chat.messages.view.widget.playing

interface PlaybackListener {
    fun onSeekProgress(progress: Float)
    fun onSeekFinished(progress: Float)
}

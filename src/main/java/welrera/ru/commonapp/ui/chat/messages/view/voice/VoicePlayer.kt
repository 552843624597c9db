/*
 * Plays one voice message at a time through a single MediaPlayer, from a local file or from an
 * HTTP URL that is downloaded first. Every change goes through applyState, which moves the step
 * through Idle, Downloading, Preparing and Ready. Separately, it starts or pauses playback from
 * the playWhenReady flag. MediaPlayer callbacks, download results and audio focus changes all feed
 * back into applyState, and VoicePlayerListener receives status and progress. A seek fraction
 * given to play is kept until preparation finishes and is then applied.
 */
package welrera.ru.commonapp.ui.chat.messages.view.voice

import android.annotation.SuppressLint
import android.media.MediaPlayer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.max
import logging.warn
import welrera.ru.commonapp.service.download.voice.VoiceDownloader
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import welrera.ru.utils.isHttpUrl

@SuppressLint("CheckResult")
class VoicePlayer(
    private val fileDownloadService: VoiceDownloader,
    private val audioFocusNotificator: AudioFocusController,
    private val voiceCacheCleaner: VoiceCacheCleaner
) {
    /**
     * Lifecycle stage of the current source; only Ready lets seeking and playback reach the
     * MediaPlayer.
     */
    private sealed class PlayerStep {
        object Idle : PlayerStep()
        data class Downloading(val url: String) : PlayerStep()
        data class Preparing(val file: File) : PlayerStep()
        data class Ready(val file: File) : PlayerStep()
    }

    private data class State(
        val step: PlayerStep,
        val playWhenReady: Boolean
    ) {
        val isReady get() = step is PlayerStep.Ready

        /**
         * Identifies the current source so play can spot a repeat: the URL while downloading, the
         * file's absolute path once local, null when idle.
         */
        val filePath: String?
            get() = when (step) {
                PlayerStep.Idle -> null
                is PlayerStep.Downloading -> step.url
                is PlayerStep.Preparing -> step.file.absolutePath
                is PlayerStep.Ready -> step.file.absolutePath
            }
    }

    companion object {
        private val initialState = State(PlayerStep.Idle, false)
    }

    private val mediaPlayer = MediaPlayer()

    /**
     * Replacing the listener with a different one calls onDetached on the old one; assigning the
     * same listener again does nothing.
     */
    var listener: VoicePlayerListener? = null
        set(value) {
            if (field != value) {
                field?.onDetached()

                field = value
            }
        }
    private var state = initialState

    private var downloadSubscription: Disposable? = null
    private var progressTimer: Disposable? = null
    /**
     * Target position as a fraction of duration, held from play until the prepared callback
     * applies it and resets it to 0; updateProgress also reads it so the UI shows the target
     * before the seek lands.
     */
    private var pendingSeekFraction: Float = 0F

    init {
        voiceCacheCleaner.clearCache()

        // Set once playback completes so later seek-complete callbacks also report
        // onSeekCompleted; cleared only by a new prepare or an error.
        var seekingAfterComplete = false

        mediaPlayer.setOnPreparedListener {
            seekingAfterComplete = false

            listener?.onPrepared(mediaPlayer.duration)

            // A prepared callback that arrives when the step is no longer Preparing, such as after
            // reset, does not move to Ready.
            val preparingStep = state.step as? PlayerStep.Preparing ?: return@setOnPreparedListener

            applyState(state.copy(step = PlayerStep.Ready(preparingStep.file)))

            // Must follow the switch to Ready, because seekTo ignores every other step.
            seekTo(pendingSeekFraction)

            pendingSeekFraction = 0F
        }

        mediaPlayer.setOnCompletionListener {
            // Rewinds to the start and pauses, so a finished message stays Ready and replays from
            // 0.
            mediaPlayer.seekTo(0)
            setPlayWhenReady(false)
            seekingAfterComplete = true
        }

        mediaPlayer.setOnSeekCompleteListener {
            updateProgress()
            if (seekingAfterComplete) {
                listener?.onSeekCompleted(mediaPlayer.duration)
            }
        }

        mediaPlayer.setOnErrorListener { media, what, extra ->
            warn(this, "MediaPlayer.setOnErrorListener what = $what, extra = $extra")

            seekingAfterComplete = false
            listener?.onError()
            reset()

            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            true
        }

        // Any focus change pauses playback but keeps the step, so playback can resume without
        // preparing again.
        audioFocusNotificator.getFocusChanges().subscribe { applyState(state.copy(playWhenReady = false)) }
    }

    fun reset() {
        applyState(initialState)
    }

    fun isPlaying() = state.playWhenReady

    /**
     * A different source first drops the old one through Idle, then downloads an HTTP URL,
     * prepares an existing file, or reports onError for anything else.
     */
    fun play(audioSource: String, fraction: Float) {
        // нельзя воспроизвести аудио, которое уже запущено
        if (state.filePath == audioSource) return

        // сбросить предыдущую итерацию
        applyState(state.copy(step = PlayerStep.Idle))

        pendingSeekFraction = fraction

        when {
            audioSource.isHttpUrl() -> applyState(state.copy(step = PlayerStep.Downloading(audioSource)))

            File(audioSource).exists() -> {
                val voiceFile = File(audioSource)
                applyState(state.copy(step = PlayerStep.Preparing(voiceFile)))
            }

            else -> listener?.onError()
        }
    }

    /**
     * Converts the fraction to milliseconds, e.g. 0.25 of an 8000 ms message seeks to 2000 ms;
     * ignored before Ready.
     */
    fun seekTo(toFraction: Float) {
        if (state.isReady) {
            val toMillis = (mediaPlayer.duration * toFraction).toInt()

            mediaPlayer.seekTo(toMillis)
        }
    }

    fun setPlayWhenReady(value: Boolean) {
        applyState(state.copy(playWhenReady = value))
    }

    /**
     * An equal state is a no-op. The field is assigned only at the end because releasePlayer reads
     * the old step to tell whether a source is loaded. Playback toggling runs only for a Ready
     * state whose flag changed, so entering Ready with the flag already true starts in the step
     * branch and sends no onPlayingChanged.
     */
    private fun applyState(newState: State) {
        if (state == newState) return

        // смена этапа
        if (state.step != newState.step) {
            when (newState.step) {
                PlayerStep.Idle -> {
                    releasePlayer()
                    stopProgressUpdates()
                    cancelDownload()
                }

                is PlayerStep.Downloading -> {
                    // Coming from Preparing or Ready, the player is stopped and reset, and any
                    // earlier download is cancelled before the new one starts.
                    releasePlayer()
                    cancelDownload()
                    downloadAndPrepare(newState.step.url)

                    listener?.onDownloadStarted()
                }

                is PlayerStep.Preparing -> {
                    releasePlayer()
                    // setDataSource needs a reset player, which releasePlayer has just ensured if
                    // a source was loaded.
                    mediaPlayer.setDataSource(newState.step.file.absolutePath)
                    mediaPlayer.prepareAsync()

                    listener?.onPreparing(newState.playWhenReady)
                }

                is PlayerStep.Ready -> if (newState.playWhenReady) {
                    // Entering Ready with playWhenReady already set starts at once; otherwise the
                    // player waits paused at its position.
                    mediaPlayer.start()
                    audioFocusNotificator.requestAudioFocus()
                    startProgressUpdates()
                }
            }
        }

        // воспроизведение
        if (newState.isReady && newState.playWhenReady != state.playWhenReady) {
            if (newState.playWhenReady) {
                mediaPlayer.start()
                audioFocusNotificator.requestAudioFocus()
                startProgressUpdates()
            } else {
                mediaPlayer.pause()
                audioFocusNotificator.abandonAudioFocus()
                stopProgressUpdates()
            }

            listener?.onPlayingChanged(newState.playWhenReady)
        }

        state = newState
    }

    private fun cancelDownload() {
        downloadSubscription?.disposeIfNotDisposed()
        downloadSubscription = null
    }

    /**
     * Only Preparing and Ready have a source loaded, so Idle and Downloading skip stop and reset.
     */
    private fun releasePlayer() {
        if (state.step is PlayerStep.Preparing || state.step is PlayerStep.Ready) {
            audioFocusNotificator.abandonAudioFocus()
            mediaPlayer.stop()
            mediaPlayer.reset()
        }
    }

    private fun downloadAndPrepare(url: String) {
        // The downloaded file moves the step to Preparing; a failure reports onError and resets to
        // Idle.
        downloadSubscription = fileDownloadService
            .downloadFile(url)
            .applySingleSchedulers()
            .subscribe({
                applyState(state.copy(step = PlayerStep.Preparing(it)))
            }, {
                listener?.onError()
                reset()
            })
    }

    /**
     * Stops any existing timer first so only one runs, sends one update at once, then repeats it
     * every 16 ms.
     */
    private fun startProgressUpdates() {
        stopProgressUpdates()

        updateProgress()

        progressTimer = Observable.interval(16, TimeUnit.MILLISECONDS)
            .applyObservableSchedulers()
            .subscribe { updateProgress() }
    }

    private fun stopProgressUpdates() {
        progressTimer?.disposeIfNotDisposed()
        progressTimer = null
    }

    private fun updateProgress() {
        // Reports the larger of the real position and the pending target, e.g. with a 10000 ms
        // duration and fraction 0.5 it reports 5000 until playback passes it.
        val maxPosition = max(
            mediaPlayer.currentPosition,
            (pendingSeekFraction * mediaPlayer.duration).toInt()
        )

        listener?.onProgress(maxPosition, mediaPlayer.duration)
    }
}

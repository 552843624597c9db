/*
 * Plays one voice message through a VoicePlayer taken from the application component, and mirrors
 * the player's callbacks in a play button, a PlaybackView scrubber, a time label and a download
 * spinner. setFilePath arms the button. The first click, after a storage-permission check below
 * Android Q, calls prepare(), which resets the player, installs this control's listener and loads
 * the file from the current progress. The started flag marks that state until onDetached or a new
 * path clears it. Dragging pauses playback and resumes it afterwards, and an activity ON_STOP
 * pauses it too.
 */
package welrera.ru.commonapp.ui.chat.messages.view.widget.playing

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.math.round
import logging.errorThrowable
import welrera.ru.commonapp.app.CommonApplication as CommonApp
import welrera.ru.commonapp.ui.chat.messages.view.voice.VoicePlayer
import welrera.ru.commonapp.ui.chat.messages.view.voice.VoicePlayerListener
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView.NotificationType
import com.tbruyelle.rxpermissions2.RxPermissions
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import resources.StringIds
import app.resources.StyleableAttrs

class VoicePlayerControl(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * True once prepare() has reset the player and installed this control's listener.
     */
    private var started = false
    /**
     * Position as a fraction from 0 to 1, kept so prepare() can start the file where the user last
     * dragged to.
     */
    private var progress = 0f
    /**
     * True from the first onSeekProgress until onSeekFinished.
     */
    private var seeking = false
    private var durationSeconds: Int? = null

    private var filePath: String? = null

    private var player: VoicePlayer = CommonApp.getComponent().voicePlayer()

    private val playButton by lazy { findViewById<ImageButton>(ResourceIds.voicePlayButton) }
    private val timeView by lazy { findViewById<TextView>(ResourceIds.voiceTimeText) }
    private val playbackView by lazy { findViewById<PlaybackView>(ResourceIds.voicePlaybackView) }
    private val progressBar by lazy { findViewById<ProgressBar>(ResourceIds.voiceProgressBar) }

    private val listener = object : VoicePlayerListener {
        override fun onPlayingChanged(isPlaying: Boolean) {
            // A drag pauses the player itself, so the playing callback is ignored then, keeping
            // the button from flipping.
            if (!seeking) {
                applyState(if (isPlaying) PlayerState.PAUSE else PlayerState.PLAY)
            }
        }

        override fun onProgress(position: Int, duration: Int) {
            // A zero duration would divide by zero, so such updates are dropped.
            if (duration == 0) return
            // Clamps to 0..1; position 1500 of 6000 gives 0.25, and 7000 of 6000 gives 1.
            progress = when {
                position > duration -> 1f
                position < 0 -> 0f
                else -> (position / duration.toFloat())
            }

            playbackView.setProgress(progress)
            updateTime(position)
        }

        override fun onError() {
            resetPlayback(true)
            release()

            NotificationBanner(context).Builder().apply {
                setType(NotificationType.ERROR)
                setMessage(context.getString(StringIds.voicePlaybackError))
                setDismissable(true)
                show(true)
            }
        }

        override fun onPrepared(duration: Int) {
            updateTime(duration)
        }

        override fun onSeekCompleted(position: Int) {
            updateTime(position)
        }

        override fun onDownloadStarted() {
            applyState(PlayerState.CANCEL_DOWNLOADING)
        }

        override fun onDetached() {
            // The next click must prepare again; progress survives because resetPlayback gets
            // false.
            started = false
            resetPlayback(false)
        }

        override fun onPreparing(isPreparing: Boolean) = if (isPreparing) applyState(PlayerState.PAUSE) else applyState(PlayerState.PLAY)
    }

    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            if (started) {
                player.setPlayWhenReady(false)
            }
        }
    }

    init {
        // The layout can be chosen by a styled attribute, with ResIdsPrimary.voicePlayerControl as
        // the default.
        val attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.VoicePlayerControl)
        val layoutRes = attributes.getResourceId(StyleableAttrs.VoicePlayerControl_layout, ResIdsPrimary.voicePlayerControl)
        attributes.recycle()

        LayoutInflater.from(context).inflate(layoutRes, this, true)

        setupPlaybackListener()

        observeLifecycle()
    }

    fun setFilePath(path: String) {
        // Setting the same path again leaves any playback running.
        if (path == filePath) return

        filePath = path
        started = false
        player.setPlayWhenReady(false)
        resetPlayback(true)
        // The click handler is only installed here, so the button does nothing until a path is
        // set.
        playButton.setOnClickListener(::onPlayClicked)
    }

    fun pause() {
        player.setPlayWhenReady(false)
    }

    fun setDurationSeconds(durationSeconds: Int?) {
        this.durationSeconds = durationSeconds
        // Seconds become milliseconds for updateTime; 75 shows as 1 minute 15 seconds.
        durationSeconds?.let { updateTime(it * 1000) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-adds the observer that onDetachedFromWindow removes.
        observeLifecycle()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (context as? FragmentActivity)?.lifecycle?.removeObserver(lifecycleObserver)
        // Resets the player and detaches the listener if this control had prepared it.
        if (started) release()
    }

    private fun observeLifecycle() {
        (context as? FragmentActivity)?.lifecycle?.addObserver(lifecycleObserver)
    }

    private fun setupPlaybackListener() {
        playbackView.setSeekListener(object : PlaybackListener {
            // Whether playback ran when the drag began, so onSeekFinished can resume it.
            private var wasPlaying = false

            override fun onSeekProgress(progress: Float) {
                // Loads the file on the first drag if it was never played; a no-op once started.
                prepare()

                if (!seeking) {
                    seeking = true
                    wasPlaying = player?.isPlaying() ?: false
                    player?.setPlayWhenReady(false)
                }

                playbackView.setProgress(progress)
                this@VoicePlayerControl.progress = progress
            }

            override fun onSeekFinished(progress: Float) {
                prepare()

                seeking = false
                this@VoicePlayerControl.progress = progress
                playbackView.setProgress(progress)
                player?.seekTo(progress)
                player?.setPlayWhenReady(wasPlaying)
            }
        })
    }

    private fun onPlayClicked(view: View) {
        when {
            // Cases are checked in order: permission, first play, the activated download state,
            // then a play/pause toggle.
            !hasStoragePermission() -> requestStoragePermission()
            !started -> {
                prepare()
                // prepare() left the play look, so the pause look is set as playback starts.
                applyState(PlayerState.PAUSE)
                player.setPlayWhenReady(true)
            }
            // isPaused reports the activated flag, which only CANCEL_DOWNLOADING sets, so this
            // click releases the player.
            isPaused() -> release()
            else -> player.setPlayWhenReady(!player.isPlaying())
        }
    }

    private fun updateTime(position: Int) {
        // Milliseconds are rounded to whole seconds, then split; 90400 ms gives 90 s, formatted
        // from 1 and 30.
        val positionSeconds = round(position / 1000f).toInt()

        timeView.text = context.getString(StringIds.durationFormat, positionSeconds / 60, positionSeconds % 60)
    }

    private fun prepare() {
        if (started) return
        player.reset()

        started = true
        player.listener = listener

        // Passes false so the stored progress survives and play() starts from it.
        resetPlayback(false)

        filePath?.let { player.play(it, progress) }

        // Leaves the file loaded but paused; callers wanting sound call setPlayWhenReady(true)
        // afterwards.
        applyState(PlayerState.PLAY)
        player.setPlayWhenReady(false)
    }

    private fun hasStoragePermission(): Boolean {
        // From Android Q on no check is made; below it RxPermissions reports whether
        // WRITE_EXTERNAL_STORAGE is granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            true
        } else {
            RxPermissions(context as FragmentActivity).isGranted(WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun release() {
        // Stops callbacks reaching this control; started is not changed here.
        player.reset()
        player.listener = null
    }

    @SuppressLint("CheckResult")
    private fun requestStoragePermission() {
        RxPermissions(context as FragmentActivity)
            .requestEach(WRITE_EXTERNAL_STORAGE)
            .subscribe(
                { if (!it.granted) showWarningBanner() else playButton.performClick() },
                { errorThrowable(it) }
            )
    }


    private fun showWarningBanner() {
        NotificationBanner(context).Builder().apply {
            setType(NotificationType.WARNING)
            setMessage(context.getString(StringIds.storagePermissionDenied))
            setDismissable(true)
            show(true)
        }
    }


    /**
     * Maps each state onto the button's selected and activated flags and the spinner's visibility.
     */
    private fun applyState(state: PlayerState) {
        when (state) {
            PlayerState.PLAY -> {
                playButton.isActivated = false
                playButton.isSelected = false
                progressBar.makeInvisible()
            }
            PlayerState.PAUSE -> {
                playButton.isActivated = false
                playButton.isSelected = true
                progressBar.makeInvisible()
            }
            PlayerState.CANCEL_DOWNLOADING -> {
                playButton.isActivated = true
                playButton.isSelected = false
                progressBar.show()
            }
        }
    }

    private fun isPaused(): Boolean {
        return playButton.isActivated
    }

    private fun resetPlayback(seek: Boolean) {
        // With seek true the scrubber, progress and time are cleared, and the known duration, if
        // any, is shown instead.
        if (seek) {
            playbackView.setProgress(0f)
            progress = 0f

            timeView.text = ""
            durationSeconds?.let { updateTime(it * 1000) }
        }

        applyState(PlayerState.PLAY)
        seeking = false
    }

    /**
     * Button looks: play, pause, and an activated look with a spinner while a download runs.
     */
    private enum class PlayerState {
        CANCEL_DOWNLOADING, PAUSE, PLAY
    }

}

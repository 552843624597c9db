/*
 * A press-and-drag voice recorder: touches on the divider are turned into a gesture state from how
 * far the finger has moved left and up from the press point. That state reshapes the voice button
 * and the timer label, and on release decides whether to discard, reject as too short, or schedule
 * a stop. handleState is the hub: each RecordingResult updates the buttons, the timers and the
 * recorder, then passes the state to stateListener. The one exception is a too-short failure,
 * which shows a hold hint instead. Three Rx subscriptions and one posted delayed stop share the
 * mutable fields below, and stopScheduled keeps the stops from overlapping.
 */
package welrera.ru.commonapp.ui.chat.messages.view.widget.recording

import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentActivity
import app.ui.binding.VoiceInputBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import logging.errorThrowableMessage
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.chat.messages.view.voice.VoiceCacheCleaner
import welrera.ru.commonapp.ui.chat.messages.view.voice.VoiceRecorder
import welrera.ru.commonapp.ui.chat.messages.view.widget.recording.VoiceButtonAppearance.Icon.MICROPHONE_BLUE
import welrera.ru.commonapp.ui.chat.messages.view.widget.recording.VoiceButtonAppearance.Icon.MICROPHONE_WHITE
import welrera.ru.commonapp.ui.chat.messages.view.widget.recording.VoiceButtonAppearance.Icon.SEND
import welrera.ru.commonapp.ui.chat.messages.view.widget.recording.VoiceButtonAppearance.Icon.TRASH
import welrera.ru.commonapp.ui.chat.messages.view.widget.recording.exception.NoVoiceRecordingPermissionException
import welrera.ru.commonapp.ui.chat.messages.view.widget.recording.exception.TooShortRecordException
import welrera.ru.commonapp.ui.chat.messages.view.widget.recording.exception.VoiceRecorderException
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import welrera.ru.utils.resolveColorAttr
import com.tbruyelle.rxpermissions2.RxPermissions
import resources.ColorRes
import app.resources.DimenRes2
import app.resources.DrawableRes2

class VoiceRecorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Filled by the injector call in init; startRecording reads it on every press.
     */
    lateinit var voiceCacheCleaner: VoiceCacheCleaner

    private val binding = VoiceInputBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Captured once in init from the display metrics and not refreshed afterwards.
     */
    private val screenHeight: Int
    private val screenWidth: Int

    private val micBlueState: VoiceButtonAppearance
    private val micWhiteState: VoiceButtonAppearance
    /**
     * Same as the white mic but with the lock ring border; the button animates to it when the
     * state becomes Cancelled.
     */
    private val sendStateAnimated: VoiceButtonAppearance
    private val trashState: VoiceButtonAppearance

    private val sendState: VoiceButtonAppearance

    /**
     * Upward drag in pixels past which updateGesture ends the gesture.
     */
    private val lockThreshold = getDimenPx(DimenRes2.LOCK_THRESHOLD)

    /**
     * External button supplied through setActionButton; every use is null-safe, so the view works
     * without one.
     */
    private var actionButton: ImageButton? = null

    /**
     * Screen midpoint; relativePosition maps the press X to 0 and this X to 1.
     */
    private val centerX: Double

    private var touchStartY = 0.0
    private var touchStartX = 0.0

    /**
     * True from scheduleStop until completeRecording finishes; new presses and repeat stops are
     * ignored meanwhile.
     */
    private var stopScheduled = false

    private var recorder: VoiceRecorder? = null

    /**
     * While true, the divider only reports Locked on release and starts no recording.
     */
    private var sendMode = false
    /**
     * Set only by the Cancelled state; while true, divider touches are skipped and a click on the
     * action button schedules the stop.
     */
    private var lockVisible = false
    /**
     * Counted up by the tick subscription; a release under 2 seconds is rejected as too short.
     */
    private var recordSeconds = 0

    private var gestureState = SwipeState.NONE

    private var maxDurationTimer: Disposable? = null
    private var tickSubscription: Disposable? = null
    private var holdHintSubscription: Disposable? = null

    init {

        WelreraApplication.getComponent().viewInjector().inject(this)

        val displayMetrics = context.resources.displayMetrics
        screenHeight = displayMetrics.heightPixels
        screenWidth = displayMetrics.widthPixels

        micBlueState = VoiceButtonAppearance(
            icon = MICROPHONE_BLUE,
            radius = context.resources.getDimension(DimenRes2.MIC_BLUE_RADIUS),
            color = context.resolveColorAttr(ColorRes.MIC_BLUE),
            borderRadius = 0f,
            offsetRight = getDimenPx(DimenRes2.MIC_BLUE_OFFSET_RIGHT),
            offsetBottom = getDimenPx(DimenRes2.MIC_BLUE_OFFSET_BOTTOM),
        )

        micWhiteState = VoiceButtonAppearance(
            icon = MICROPHONE_WHITE,
            radius = context.resources.getDimension(DimenRes2.MIC_WHITE_RADIUS),
            color = context.resolveColorAttr(ColorRes.MIC_WHITE),
            borderRadius = context.resources.getDimension(DimenRes2.BORDER_RADIUS),
            offsetRight = getDimenPx(DimenRes2.MIC_WHITE_OFFSET_RIGHT),
            offsetBottom = getDimenPx(DimenRes2.MIC_WHITE_OFFSET_BOTTOM),
        )

        sendStateAnimated = micWhiteState.copy(
            borderRadius = context.resources.getDimension(DimenRes2.LOCK_RING_BORDER_RADIUS)
        )

        centerX = screenWidth / 2.0

        // Placed at the screen midpoint minus one diameter, e.g. width 1080 and radius 56 give 540
        // - 112 = 428.
        trashState = VoiceButtonAppearance(
            icon = TRASH,
            radius = context.resources.getDimension(DimenRes2.MIC_WHITE_RADIUS),
            color = context.resolveColorAttr(ColorRes.TRASH),
            borderRadius = context.resources.getDimension(DimenRes2.BORDER_RADIUS),
            offsetRight = (centerX - micWhiteState.radius * 2).toInt(),
            offsetBottom = getDimenPx(DimenRes2.MIC_WHITE_OFFSET_BOTTOM),
        )

        sendState = VoiceButtonAppearance(
            icon = SEND,
            radius = context.resources.getDimension(DimenRes2.MIC_BLUE_RADIUS),
            color = context.resolveColorAttr(ColorRes.MIC_WHITE),
            borderRadius = 0f,
            offsetRight = getDimenPx(DimenRes2.MIC_BLUE_OFFSET_RIGHT),
            offsetBottom = getDimenPx(DimenRes2.MIC_BLUE_OFFSET_BOTTOM),
        )

        binding.voiceButton.setAppearance(micBlueState)

        // Gestures are tracked on the divider, not on the voice button itself.
        binding.divider.setupGestureListener()

        // The inner action button always discards the recording.
        binding.actionButton.setOnClickListener {
            onCancelClick(it)
        }
    }

    /**
     * Receives every state handleState processes except too-short failures, plus Locked straight
     * from the touch handler in send mode.
     */
    var stateListener: ((state: RecordingResult) -> Unit)? = null

    /**
     * Discards only when the recorder reports it is recording.
     */
    fun cancelIfRecording() {
        if (isRecording()) {
            handleState(RecordingResult.Failure())
        }
    }

    fun isRecording(): Boolean {
        return recorder?.isRecording() == true
    }

    private fun View.setupGestureListener() {
        setOnTouchListener { view, event ->
            val touchPositionX: Double = event.rawX.toDouble()
            val touchPositionY: Double = event.rawY.toDouble()

            if (!lockVisible) {

                if (sendMode) {
                    when (event.action) {
                        MotionEvent.ACTION_UP -> {
                            stateListener?.invoke(RecordingResult.Locked)
                        }
                    }
                } else {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // A press before the pending stop has run is ignored, so that stop
                            // ends the recording it was scheduled for.
                            if (stopScheduled) return@setOnTouchListener true

                            // After a reset the start point is 0, so both drag distances clamp to
                            // 0 and this yields CANCELING, which keeps gestureState non-NONE so
                            // the later moves and the release are handled.
                            updateGesture(touchPositionX, touchPositionY)
                            // hideHoldHint also reports Stopped, so the listener receives Stopped
                            // before Idle on every press handled here.
                            hideHoldHint()

                            touchStartX = touchPositionX
                            touchStartY = touchPositionY

                            handleState(RecordingResult.Idle)
                        }
                        else -> {
                            // Moves or releases without a handled press are declined and never
                            // reach the view's own handling.
                            if (gestureState == SwipeState.NONE) return@setOnTouchListener false

                            when (event.action) {
                                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                    // Releasing halfway or further toward the midpoint discards,
                                    // e.g. press at 1000 and midpoint 540 give 230 / 460 = 0.5 at
                                    // x 770.
                                    if (gestureState == SwipeState.CANCELING &&
                                        relativePosition(touchPositionX) >= 0.5
                                    ) {
                                        handleState(RecordingResult.Failure())
                                    } else if (recordSeconds < 2) {
                                        handleState(RecordingResult.Failure(TooShortRecordException))
                                    } else {
                                        scheduleStop()
                                    }

                                    resetGestureState()
                                }
                                MotionEvent.ACTION_MOVE -> {
                                    updateGesture(touchPositionX, touchPositionY)
                                }
                            }
                        }
                    }
                }
            }

            view.onTouchEvent(event)

            return@setOnTouchListener true
        }
    }

    /**
     * The 300 ms delay runs on this view's message queue; completeRecording clears the flag.
     */
    private fun scheduleStop() {
        if (stopScheduled) return

        stopScheduled = true

        postDelayed({
            completeRecording()
        }, 300)
    }

    /**
     * Distances count only leftward and upward motion from the press point, with negative values
     * clamped to 0. Under 1 px upward means CANCELING, otherwise under 1 px leftward means
     * LOCKING, otherwise the larger direction wins. E.g. a press at (1000, 1500) moved to (900,
     * 1480) gives 100 against 20, so CANCELING.
     */
    private fun updateGesture(positionX: Double, positionY: Double) {
        val xDiff = touchStartX - positionX
        val yDiff = touchStartY - positionY

        val distanceX = max(xDiff, 0.0)
        val distanceY = max(yDiff, 0.0)

        // Taken from the current X before the state is classified; decides which result a
        // lock-height drag ends in.
        val dragCancelThreshold = relativePosition(positionX) > 0.5

        when {
            distanceY < 1 -> SwipeState.CANCELING
            distanceX < 1 -> SwipeState.LOCKING

            distanceX >= distanceY &&
                positionX <= touchStartX -> SwipeState.CANCELING

            distanceY >= distanceX &&
                positionY <= touchStartY -> SwipeState.LOCKING

            else -> SwipeState.NONE
        }.apply {
            gestureState = this
            tintMicButton(this == SwipeState.LOCKING)
            moveSlider(this, positionX, positionY)
        }

        // Past the lock height, a drag that is also over halfway left discards; otherwise it
        // enters the Cancelled state. Either result stops further moves from being handled,
        // through lockVisible or the reset gesture.
        if (touchStartY - positionY > lockThreshold) {
            handleState(if (dragCancelThreshold) RecordingResult.Failure() else RecordingResult.Cancelled)
        }
    }

    /**
     * Replaces any running hint timer; when it fires, hideHoldHint hides the text and reports
     * Stopped.
     */
    private fun startHoldHintTimer(durationMillis: Long) {
        binding.primaryText.show()
        holdHintSubscription?.disposeIfNotDisposed()
        holdHintSubscription = Observable
            .timer(durationMillis, TimeUnit.MILLISECONDS)
            .applyObservableSchedulers()
            .subscribe {
                hideHoldHint()
            }
    }


    /**
     * Only checks grants and never requests them; the context must be a FragmentActivity or the
     * cast throws. From API 29 only RECORD_AUDIO is needed.
     */
    private fun hasRecordPermissions(): Boolean {
        val fragmentActivity = context as FragmentActivity
        val permissionRequester = RxPermissions(fragmentActivity)

        val sdkVersionCode = Build.VERSION.SDK_INT
        val requiredEntries = if (sdkVersionCode >= 29) { // Q
            listOf(RECORD_AUDIO)
        } else {
            listOf(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE)
        }

        return requiredEntries.all {
            permissionRequester.isGranted(it)
        }
    }


    @SuppressLint("CheckResult")
    private fun startRecording() {
        if (!hasRecordPermissions()) {
            // Posted so the Idle call in progress finishes and reaches the listener before this
            // Failure does.
            post {
                notifyPermissionDenied()
            }
            return
        }

        // The timer starts before the recorder exists, so a recorder failure still leaves the
        // label showing.
        startTimer()

        // A new recorder on every press replaces the previous instance.
        recorder = VoiceRecorder(
            voiceCacheCleaner = voiceCacheCleaner,
            cacheDir = context.cacheDir,
        )

        recorder?.startRecording()
    }

    /**
     * Disposes any earlier ticker, shows 00:00 and then adds one second per tick on the main
     * thread.
     */
    private fun startTimer() {
        stopTimerView()
        binding.secondaryText.show()
        binding.secondaryText.translationX = -micWhiteState.offsetRight.toFloat()
        recordSeconds = 0
        setElapsedTime(0)

        tickSubscription = Observable
            .interval(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    setElapsedTime(++recordSeconds)
                },
                { error ->
                    errorThrowableMessage(error, "Observable.interval error")
                }
            )
    }

    private fun tintMicButton(active: Boolean) {
        val color = context.resolveColorAttr(
            if (active) ColorRes.ACTIVE_TINT else ColorRes.INACTIVE_TINT
        )

        actionButton?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(color))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setElapsedTime(seconds: Int) {
        // Minutes are not capped at 59, e.g. 75 seconds shows "01:15".
        val minutesPart = String.format("%02d", seconds / 60)
        val secondsPart = String.format("%02d", seconds % 60)
        binding.secondaryText.text = "$minutesPart:$secondsPart"
    }

    /**
     * Zeroing the start point also shapes the next press, which updateGesture measures from 0.
     */
    private fun resetGestureState() {
        gestureState = SwipeState.NONE
        touchStartX = 0.0
        touchStartY = 0.0
    }


    /**
     * Reports Stopped even when no hint was showing, as on every handled press.
     */
    private fun hideHoldHint() {
        binding.primaryText.makeInvisible()
        handleState(RecordingResult.Stopped)
        holdHintSubscription?.disposeIfNotDisposed()
        holdHintSubscription = null
    }

    /**
     * For NONE, the label returns to rest and the cancel title is hidden. Otherwise the button
     * blends from white mic to trash by leftward progress, and the label and button shift left by
     * the dragged distance. The shift is capped at half the screen, e.g. offset 40 plus a 200 px
     * drag gives 240, capped at 540 on a 1080 px screen.
     */
    private fun moveSlider(positionPx: SwipeState, x: Double, y: Double) {
        if (positionPx == SwipeState.NONE) {
            binding.secondaryText.translationX = -micWhiteState.offsetRight.toFloat()
            setCancelVisible(false)
        } else {

            val animatedState: VoiceButtonAppearance =
                VoiceButtonAppearance.interpolate(
                    source = micWhiteState,
                    target = trashState,
                    progress = relativePosition(x)
                )

            val distanceTraveled = (touchStartX - x).toInt()
            val offsetX =
                min(micWhiteState.offsetRight + max(0, distanceTraveled), screenWidth - centerX.toInt())

            binding.secondaryText.translationX = -offsetX.toFloat()

            val rightEdgeOfMark = binding.secondaryText.left + binding.secondaryText.translationX
            val rightEdgeOfLabel = binding.titleText.right

            // Since centerX is half the width, this is true while the finger is right of the
            // midpoint.
            val recordingReachedMark = x > screenWidth - centerX
            val labelTouchesMark = rightEdgeOfLabel < rightEdgeOfMark

            // The title shows only while the finger is in the right half and its right edge stays
            // left of the shifted timer label.
            setCancelVisible(recordingReachedMark && labelTouchesMark)

            // Vertical offset grows with upward drag only; downward drag leaves the resting
            // offset.
            val distanceOffsetY = (touchStartY - y).toInt()

            val offsetY = micWhiteState.offsetBottom + max(0, distanceOffsetY)

            binding.voiceButton.setAppearance(
                appearance = animatedState.copy(
                    offsetRight = offsetX,
                    offsetBottom = offsetY
                )
            )
        }
    }

    /**
     * Idle arms the max-duration timer and starts recording. Failure discards and hides the
     * controls. Cancelled animates to the ring and shows the send icon. Success animates to the
     * send look. Each branch except Idle clears the gesture.
     */
    private fun handleState(state: RecordingResult) {
        when {
            state == RecordingResult.Idle -> {
                scheduleMaxDuration()
                binding.voiceButton.setAppearance(micWhiteState)

                actionButton?.let {
                    it.setImageResource(DrawableRes2.MIC_ICON)
                    it.show()
                }

                startRecording()
            }

            state is RecordingResult.Failure -> {
                resetGestureState()
                recorder?.discardRecording()

                actionButton?.makeInvisible()
                binding.actionButton.makeInvisible()

                stopTimerView()
                cancelMaxDurationTimer()

                setCancelVisible(false)
            }

            state == RecordingResult.Cancelled -> {
                resetGestureState()

                binding.voiceButton.animateTo(
                    target = sendStateAnimated,
                    listener = {
                        binding.secondaryText.translationX = -it.offsetRight.toFloat()
                    }
                )

                actionButton?.let {
                    it.setImageResource(DrawableRes2.SEND_ICON)
                    it.show()
                }

                binding.actionButton.show()

                setCancelVisible(false)
            }

            state is RecordingResult.Success -> {
                resetGestureState()
                binding.voiceButton.animateTo(sendState)

                actionButton?.makeInvisible()
                binding.actionButton.makeInvisible()

                stopTimerView()

                cancelMaxDurationTimer()
                setCancelVisible(false)
            }
        }

        // Too-short failures are not forwarded; after 2 seconds the hint hides and the listener
        // gets Stopped.
        if (state is RecordingResult.Failure && state.reason == TooShortRecordException) {
            startHoldHintTimer(2_000)
            binding.voiceButton.animateTo(micBlueState)
        } else {
            stateListener?.invoke(state)
        }

        // Every state other than Cancelled clears the lock flag, so divider touches are handled
        // again.
        lockVisible = state == RecordingResult.Cancelled
    }

    private fun stopTimerView() {
        binding.secondaryText.makeInvisible()

        // The disposable is kept rather than nulled; startTimer disposes and replaces it on the
        // next start.
        tickSubscription?.disposeIfNotDisposed()
    }

    private fun notifyPermissionDenied() {
        handleState(RecordingResult.Failure(NoVoiceRecordingPermissionException))
    }

    /**
     * Fraction of the way from the press X toward the midpoint, clamped to 0..1, e.g. press 1000,
     * midpoint 540 and x 800 give 200 / 460 ≈ 0.43.
     */
    private fun relativePosition(x: Double): Float {
        return ((touchStartX - x) / (touchStartX - centerX))
            .run {
                when {
                    this < 0 -> 0f
                    this > 1 -> 1f
                    else -> toFloat()
                }
            }
    }

    /**
     * Fires after 179 seconds; scheduleStop then adds its 300 ms before the recording stops.
     */
    private fun scheduleMaxDuration() {
        cancelMaxDurationTimer()

        maxDurationTimer = Observable
            .timer((180 - 1).toLong(), TimeUnit.SECONDS)
            .applyObservableSchedulers()
            .subscribe {
                scheduleStop()
            }
    }

    private fun cancelMaxDurationTimer() {
        maxDurationTimer?.disposeIfNotDisposed()
        maxDurationTimer = null
    }

    private fun setCancelVisible(visible: Boolean) {
        binding.titleText.visibility = visible.visibleOr(INVISIBLE)
    }

    /**
     * Any exception from stopping, including a missing recorder through the non-null assertion,
     * becomes a VoiceRecorderException failure. The flag is cleared only after handleState
     * returns.
     */
    private fun completeRecording() {
        cancelMaxDurationTimer()

        try {
            val recording = recorder!!.stopRecording()
            handleState(RecordingResult.Success(recording))
        } catch (e: Exception) {
            handleState(RecordingResult.Failure(VoiceRecorderException))
        }

        stopScheduled = false
    }

    /**
     * The pixel size is truncated toward zero.
     */
    private fun getDimenPx(@DimenRes res: Int): Int =
        context.resources.getDimension(res).toInt()

    private fun onCancelClick(it: View) {
        handleState(RecordingResult.Failure())
    }

    /**
     * Outside the lock state, clicks on the external button do nothing.
     */
    private fun onActionClick(it: View) {
        if (lockVisible) {
            scheduleStop()
        }
    }

    /**
     * Enabling clears the gesture and shows the send look, and disabling returns to the blue mic;
     * a recording in progress is not stopped.
     */
    fun setSendMode(enabled: Boolean) {
        sendMode = enabled

        binding.voiceButton.animateTo(
            target = if (sendMode) {
                resetGestureState()
                sendState
            } else {
                micBlueState
            }
        )
    }

    /**
     * Only the newly supplied button gets the listener; a button passed earlier keeps its own
     * listener.
     */
    fun setActionButton(cancelButton: ImageButton?) {
        actionButton = cancelButton
        actionButton?.setOnClickListener(::onActionClick)
    }
}

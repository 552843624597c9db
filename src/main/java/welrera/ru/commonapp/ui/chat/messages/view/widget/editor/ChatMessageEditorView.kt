/*
 * A chat input bar that switches between typing text, recording a voice message, previewing a
 * finished recording and an idle, disabled look. Every change goes through applyState, which
 * filters a proposed State with shouldApplyState, updates only the views for the parts that
 * differ, then stores it. Callers build each proposal with state.copy from the current state.
 * Inputs arrive from the text watcher, the recorder view's stateListener, the voice-availability
 * callback and the public setters. Outcomes leave through editorListener.
 */
package welrera.ru.commonapp.ui.chat.messages.view.widget.editor

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.VoiceMessageBinding2
import app.appinfo.App
import welrera.ru.commonapp.ui.DebouncedTextWatcher
import welrera.ru.commonapp.ui.chat.messages.view.voice.VoiceRecord
import welrera.ru.commonapp.ui.chat.messages.view.widget.recording.RecordingResult
import welrera.ru.commonapp.ui.chat.messages.view.widget.recording.exception.NoVoiceRecordingPermissionException
import welrera.ru.design.extensions.invisible
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr
import welrera.ru.utils.showKeyboardAndSelect

class ChatMessageEditorView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private val binding: VoiceMessageBinding2

    /**
     * Receives typing, attach, permission, voice-record and send-text events; while it is null
     * those events are dropped.
     */
    var editorListener: EditorListener? = null

    /**
     * The single record of the bar's condition, assigned only inside applyState, so a handler that
     * reads state during an update still sees the previous value.
     */
    private var state = State(
        canRecordVoice = true,
        canSendMessages = true,
        shouldOpenKeyboardWhenPossible = false,
        mode = Mode.WritingTextMessage(textEmpty = true)
    )

    init {
        // Passing this as the parent attaches the inflated layout directly to this view.
        binding = VoiceMessageBinding2.inflate(LayoutInflater.from(context), this)

        // the feature check reports whether voice recording is available
        App.getComponent()
            .plus(FeatureCheckerFactory { updateCanRecordVoice(it) })
            .featureChecker

        setUpTextInput()
        observeRecordingEvents()

        // Leaves the preview and returns to text mode, which hides the player and send button
        // again.
        binding.sendButton.setOnClickListener {
            applyState(
                state.copy(
                    mode = Mode.WritingTextMessage(getText().isEmpty())
                )
            )
        }

        binding.attachIcon.setOnClickListener {
            editorListener?.onAttachClicked()
        }
    }

    private fun observeRecordingEvents() {
        // Branch order matters: the permission failure must match before the generic Failure
        // branch, or the listener would never hear that permission was denied.
        binding.recorderView.stateListener = { result ->
            when {
                result is RecordingResult.Idle ->
                    applyState(state.copy(mode = Mode.Recording))
                result is RecordingResult.Success ->
                    applyState(state.copy(mode = Mode.PreviewVoiceMessage(result.voice)))
                result is RecordingResult.Failure && result.reason is NoVoiceRecordingPermissionException -> {
                    applyState(state.copy(mode = Mode.WritingTextMessage(getText().isEmpty())))
                    editorListener?.onRecordingPermissionDenied()
                }
                result is RecordingResult.Stopped || result is RecordingResult.Failure -> {
                    applyState(state.copy(mode = Mode.WritingTextMessage(getText().isEmpty())))
                }
                // Locked acts as the confirm action. In preview it hands the record to the
                // listener and goes back to text, in text mode it sends the current text, and
                // while Recording it does nothing.
                result is RecordingResult.Locked -> {
                    val mode = state.mode

                    if (mode is Mode.PreviewVoiceMessage) {
                        editorListener?.onVoiceRecordSelected(mode.voiceRecord)
                        applyState(
                            state.copy(
                                mode = Mode.WritingTextMessage(getText().isEmpty())
                            )
                        )
                    } else if (mode is Mode.WritingTextMessage) {
                        editorListener?.onSendText(getText())
                    }
                }
            }
        }
    }

    private fun applyState(newState: State) {
        if (!shouldApplyState(newState)) {
            return
        }

        // apply only if mode changed
        if (state.mode != newState.mode) {
            // Each branch sets the visibility of the attach icon, text field, recorder, player and
            // send button, so the result does not depend on which mode came before.
            when (val mode = newState.mode) {
                is Mode.WritingTextMessage -> {
                    binding.attachIcon.show()
                    updateTextFieldLayout(true)

                    binding.recorderView.show()

                    binding.playerControl.invisible()
                    binding.sendButton.invisible()


                    binding.messageInput.requestFocus()

                    // Example: empty text with voice allowed gives false, so the recorder button
                    // records; typed text or voice disabled gives true, so it sends.
                    binding.recorderView.setSendMode(
                        !mode.textEmpty || !newState.canRecordVoice
                    )

                    // Going back to text drops any recording still in progress.
                    binding.recorderView.cancelIfRecording()

                    updateAudioFocus()
                }
                Mode.Idle -> {
                    binding.attachIcon.invisible()
                    updateTextFieldLayout(false)

                    binding.recorderView.invisible()

                    binding.playerControl.invisible()
                    binding.sendButton.invisible()

                    binding.recorderView.cancelIfRecording()

                    updateAudioFocus()
                }
                Mode.Recording -> {
                    binding.attachIcon.invisible()
                    updateTextFieldLayout(false)

                    binding.recorderView.show()

                    // Unlike Idle and text mode, Recording does not call cancelIfRecording, so the
                    // recorder keeps running.
                    binding.playerControl.invisible()

                    binding.sendButton.invisible()

                    updateAudioFocus()
                }
                is Mode.PreviewVoiceMessage -> {
                    // Preview forces send mode and loads the recorded file and its duration into
                    // the player; unlike the other modes it does not call updateAudioFocus.
                    binding.attachIcon.invisible()
                    updateTextFieldLayout(false)

                    binding.recorderView.show()
                    binding.recorderView.setSendMode(true)

                    binding.playerControl.show()
                    binding.sendButton.show()

                    binding.playerControl.setFilePath(mode.voiceRecord.filePath)
                    binding.playerControl.setDurationSeconds(mode.voiceRecord.durationSeconds)
                }
            }
        } else if (state.canRecordVoice != newState.canRecordVoice) {
            // With the mode unchanged, only a change in voice availability needs a UI update, and
            // only text mode shows it, through send mode.
            val mode = newState.mode
            if (mode is Mode.WritingTextMessage) {
                binding.recorderView.setSendMode(!mode.textEmpty || !newState.canRecordVoice)
            }
        }

        state = newState

        // in case we want to show keyboard - apply it to view
        if (newState.shouldOpenKeyboardWhenPossible && state.mode is Mode.WritingTextMessage) {
            // The keyboard request is consumed only in text mode; in any other mode the flag stays
            // set and takes effect on the next applied state that is text mode.
            scrollInputToEnd()
            state = state.copy(shouldOpenKeyboardWhenPossible = false)
        }
    }

    /**
     * Called back by the feature check. It replaces the current mode with text or Idle instead of
     * keeping it, so once applied it also ends a recording or preview in progress.
     */
    private fun updateCanRecordVoice(canRecordVoice: Boolean) {
        applyState(
            state.copy(
                canRecordVoice = canRecordVoice,
                mode = if (state.canSendMessages) {
                    Mode.WritingTextMessage(getText().isEmpty())
                } else {
                    Mode.Idle
                }
            )
        )
    }

    /**
     * Adjusts textEmpty only while already writing and allowed to send, so typing cannot pull the
     * bar out of Recording, preview or Idle.
     */
    private fun updateTextMode(textEmpty: Boolean) {
        if (state.mode is Mode.WritingTextMessage && state.canSendMessages) {
            applyState(state.copy(mode = Mode.WritingTextMessage(textEmpty)))
        }
    }

    /**
     * Accepts a state only if it differs from the current one, is not Recording while both voice
     * and sending are off, and is Idle whenever sending is off. Example: canSendMessages=false
     * with WritingTextMessage is rejected, while setCanSendMessages(false) passes because it also
     * sets Idle.
     */
    private fun shouldApplyState(newState: State): Boolean {
        return state != newState && (newState.canRecordVoice || newState.canSendMessages || newState.mode != Mode.Recording) && (newState.canSendMessages || newState.mode == Mode.Idle)
    }

    /**
     * A visible field allows up to 9 lines. A hidden field collapses to a single line but keeps
     * its layout space because it is INVISIBLE rather than gone.
     */
    private fun updateTextFieldLayout(isVisible: Boolean) {
        with(binding.messageInput) {
            visibility = isVisible.visibleOr(View.INVISIBLE)
            maxLines = if (isVisible) 9 else 1
            isSingleLine = !isVisible
        }
    }

    private fun scrollInputToEnd() {
        binding.messageInput.showKeyboardAndSelect()
    }

    /**
     * Stops chat playback by setting playWhenReady to false on the shared screen state holder.
     */
    private fun updateAudioFocus() {
        App.getComponent()
            .chatScreenStateHolder().setPlayWhenReady(false)
    }

    private fun setUpTextInput() {
        binding.messageInput.addWatcher(EditorTextWatcher(context))
    }

    /**
     * Turning sending off forces Idle; turning it on restores text mode when the bar was Idle and
     * otherwise keeps the current mode.
     */
    fun setCanSendMessages(canSendMessages: Boolean) {
        applyState(
            state.copy(
                canSendMessages = canSendMessages,
                mode = if (!canSendMessages) {
                    Mode.Idle

                } else {
                    if (state.mode == Mode.Idle) Mode.WritingTextMessage(getText().isEmpty())
                    else state.mode
                }
            )
        )
    }

    /**
     * If a keyboard request is already pending, the new state equals the old one and the call is
     * ignored.
     */
    fun requestKeyboard() {
        applyState(state.copy(shouldOpenKeyboardWhenPossible = true))
    }

    fun attachRecordButton(button: ImageButton) {
        binding.recorderView.setActionButton(button)
    }

    fun isRecordingActive() = binding.recorderView.isRecording()

    /**
     * After replacing the text, puts the cursor after the last character and syncs textEmpty
     * through updateTextMode.
     */
    fun setText(text: String) {
        binding.messageInput.setTextSilently(text)
        binding.messageInput.setSelection(text.length)
        updateTextMode(text.isEmpty())
    }

    /**
     * Resets before the base class handles detaching, so a recording is cancelled or a preview
     * paused first.
     */
    override fun onDetachedFromWindow() {
        resetMode()
        super.onDetachedFromWindow()
    }

    /**
     * From Recording it returns to text, which cancels the recording inside applyState; in preview
     * it only pauses the player and keeps the preview.
     */
    fun resetMode() {
        val mode = state.mode
        if (mode == Mode.Recording) {
            applyState(
                state.copy(
                    mode = Mode.WritingTextMessage(getText().isEmpty())
                )
            )
        } else if (mode is Mode.PreviewVoiceMessage) {
            binding.playerControl.pause()
        }
    }

    /**
     * A null editor text is read as an empty string.
     */
    fun getText(): String =
        binding.messageInput.text?.toString() ?: ""

    /**
     * Data classes and objects compare by value, which lets applyState and shouldApplyState detect
     * changes with == and !=.
     */
    private sealed class Mode {
        data class WritingTextMessage(val textEmpty: Boolean) : Mode()
        object Idle : Mode()
        object Recording : Mode()
        data class PreviewVoiceMessage(val voiceRecord: VoiceRecord) : Mode()
    }

    /**
     * State equality covers all four fields, so changing any one of them counts as a new state.
     */
    private data class State(
        val canRecordVoice: Boolean,
        val canSendMessages: Boolean,
        val shouldOpenKeyboardWhenPossible: Boolean,
        val mode: Mode
    )

    /**
     * The context must be an AppCompatActivity, or the cast fails when the view is created.
     */
    private inner class EditorTextWatcher(context: Context) :
        DebouncedTextWatcher(context as AppCompatActivity) {

        private var firstCall = false

        /**
         * Runs on every edit without debounce, so the send/record toggle follows the text at once.
         */
        override fun afterTextChanged(editable: Editable) {
            super.afterTextChanged(editable)

            updateTextMode(editable.isEmpty())
        }

        override fun onTextDebounced(text: String) {
            // firstCall starts false and is set after the first call, so the listener hears
            // every debounced call except the first.
            if (firstCall) {
                editorListener?.onTypingChanged()
            }

            firstCall = true
        }
    }
}

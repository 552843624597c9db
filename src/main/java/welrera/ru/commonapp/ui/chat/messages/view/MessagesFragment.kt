/*
 * Hosts the chat screen. onCreate injects dependencies, reads MessagesFragmentParams from the
 * arguments and hands them to a fragment-scoped MessagesViewModel. onViewCreated wires the list,
 * editor, toolbar and search box to view model calls, and two LiveData observers feed renderState
 * and handleEvent. The view binding exists only between onViewCreated and onDestroyView, so every
 * later use reads it as nullable. The ARGS companion builds the argument Bundle in many shapes,
 * and each of them stores one serialized MessagesFragmentParams under a single key that readParams
 * reads back.
 */
package welrera.ru.commonapp.ui.chat.messages.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics6.CommandListener
import app.chat2.ChatMessagesAdapter
import app.files.UploadStateProvider
import app.ui.binding.ChatScreenBinding
import download.storage.FileStorage
import javax.inject.Inject
import navigation.NavigationManager
import resources.R
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.bl.chat.messages.ChatAction
import welrera.ru.bl.chat.messages.MessageErrorCode
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.chat.messages.view.voice.VoiceRecord
import welrera.ru.commonapp.ui.chat.messages.view.widget.editor.EditorListener
import welrera.ru.commonapp.ui.chat.messages.viewModel.ChatMessagesEvent
import welrera.ru.commonapp.ui.chat.messages.viewModel.MessagesViewModel
import welrera.ru.commonapp.ui.chat.messages.viewModel.MessagesViewState
import welrera.ru.commonapp.ui.main.MainActivity
import welrera.ru.commonapp.ui.mediaChooser.FileType
import welrera.ru.commonapp.ui.mediaChooser.MediaChooserFragment
import welrera.ru.commonapp.utils.MessageControlsHandler
import app.files.ActFile
import app.injection.support.PaginationScrollListener

/**
 * The chat screen of one task: the message list, the editor and the search box. It is opened with
 * a MessagesFragmentParams put in its arguments by one of the ARGS builders; the state lives in
 * this screen's own MessagesViewModel, which its child MessageActionsBottomSheet shares.
 */
class MessagesFragment : BaseFragment(R.layout.chat_screen), EditorListener {

    @Inject
    lateinit var baseUrl: String

    /**
     * Serves StartFileDownload events and is disposed in onDestroy rather than onDestroyView,
     * matching its single injection per fragment.
     */
    @Inject
    lateinit var chatFileDownloadDelegate: ChatFileDownloader

    @Inject
    lateinit var externalStorage: FileStorage

    @Inject
    lateinit var messageSender: UploadStateProvider

    @Inject
    lateinit var messageControlsInteractor: MessageControlsHandler

    /**
     * One adapter per fragment: each new list view gets it in onViewCreated, and renderState
     * submits every state's items to it.
     */
    @Inject
    lateinit var messagesAdapter: ChatMessagesAdapter

    /**
     * Used only by the toolbar back button.
     */
    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Receives one VoiceMessageEvent for each voice record sent.
     */
    @Inject
    lateinit var tracker: CommandListener

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so the same instance and its state survive the view being destroyed
     * and created again.
     */
    private lateinit var viewModel: MessagesViewModel

    /**
     * Non-null only between onViewCreated and onDestroyView; renderState returns early and the
     * event handlers skip their view work while it is null.
     */
    private var binding: ChatScreenBinding? = null

    /**
     * A var because onSendText replaces it with a copy once the forwarded file has been sent;
     * onDestroyView reads it too.
     */
    private lateinit var params: MessagesFragmentParams

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because viewModelFactory, used two lines below, is one of the
        // injected fields.
        WelreraApplication.getComponent().messagesComponentFactory()
            .create(requireActivity())
            .injectMessagesFragment(this)
        // A null bundle, a missing key or a value of another type all fall back to a default
        // MessagesFragmentParams instead of failing.
        params = ARGS.readParams(arguments)
        viewModel = ViewModelProvider(this, viewModelFactory)[MessagesViewModel::class.java]
        // The context must be set before viewState is first read.
        viewModel.setMessageContext(params.toMessagesParams())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local val gives the lambdas below a non-null binding, while the field stays nullable
        // for teardown.
        val binding = ChatScreenBinding.bind(view)
        this.binding = binding

        binding.messagesList.layoutManager = LinearLayoutManager(requireContext())
        binding.messagesList.adapter = messagesAdapter
        // PREFETCH_DISTANCE (12) goes to the scroll listener whose load-more stream the view model
        // subscribes to; each new view gets a new listener.
        viewModel.subscribeToPagination(
            PaginationScrollListener(binding.messagesList, PREFETCH_DISTANCE).observeLoadMore()
        )

        // The fragment itself handles the editor's typing, attach, voice and send callbacks,
        // implemented further down.
        binding.messageEditor.editorListener = this
        binding.includedBar.backButton.setOnClickListener { navigationManager.goBack(this) }
        binding.includedBar.closeButton.setOnClickListener { viewModel.closeChat() }
        // This bar is visible only when renderState finds an errorRetryAction other than
        // ScrollToBottomAction.
        binding.includedInput.retryButton.setOnClickListener { viewModel.retryLastAction() }

        // Each search box action is forwarded unchanged to the view model; this screen keeps no
        // search state of its own.
        binding.searchBox.setQueryListener { query -> viewModel.submitSearchQuery(query) }
        binding.searchBox.setClearListener { viewModel.resetSearch() }
        binding.searchBox.setBackListener { viewModel.stopSearch() }
        binding.searchBox.setOption1Listener { viewModel.onSearchNavigation() }
        binding.searchBox.setOption2Listener { viewModel.handleSearchReset() }

        // A prepared text from the arguments, for example from a deep link query, fills the
        // editor; an empty one leaves the editor untouched.
        if (params.messageText.isNotEmpty()) binding.messageEditor.setText(params.messageText)

        // Both observers are bound to viewLifecycleOwner, so they stop before the binding is
        // nulled, and a recreated view registers fresh ones.
        viewModel.viewState.observe(viewLifecycleOwner) { renderState(it) }
        viewModel.viewEvents.observe(viewLifecycleOwner) { handleEvent(it) }
        // These two calls run once for every new view, after the observers above are registered.
        viewModel.startMediaChooserListener()
        viewModel.publishDraftState()
    }

    override fun onDestroyView() {
        // The unsent text is kept per task, unless the caller asked not to keep it.
        binding?.let { binding ->
            if (params.saveAndRestoreUnsentMessage && params.taskId.isNotEmpty()) {
                // The text is read from the editor, so this must run before binding is set to null
                // below; an empty taskId skips the save.
                viewModel.saveUnsentMessage(params.taskId, binding.messageEditor.getText())
            }
        }
        // Runs on every view teardown while the view model is still reachable, before the binding
        // is dropped.
        viewModel.stopChatStatePublishing()
        // With the binding gone, later states and events skip their view work until the next
        // onViewCreated.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Released once per fragment, matching the single injection in onCreate.
        chatFileDownloadDelegate.dispose()
        super.onDestroy()
    }

    private fun renderState(state: MessagesViewState) {
        // A state that arrives without a view is dropped; LiveData hands the latest value to the
        // observer registered for the next view.
        val binding = binding ?: return
        messagesAdapter.submitMessages(state.items)
        binding.messageEditor.setCanSendMessages(state.canSendNewMessage)
        // ScrollToBottomAction is the no-error value: the mapper puts it into every state built by
        // updateState, so after onRetry(someAction) the bar shows, and the next repository state
        // hides it again.
        binding.includedInput.root.visibility =
            if (state.errorRetryAction != ChatAction.ScrollToBottomAction) View.VISIBLE else View.GONE
        binding.includedBar.closeButton.visibility =
            if (state.canClientCancelTask) View.VISIBLE else View.GONE
        val performerName = state.performer.name
        val avatarId = state.performer.avatarId
        // The assistant header changes only when both a name and an avatar id exist; otherwise the
        // search box keeps what it showed before.
        if (!performerName.isNullOrEmpty() && !avatarId.isNullOrBlank()) {
            binding.searchBox.setAssistantWithUrl(
                performerName,
                app.chat.model.Performer.buildAvatarUrl(baseUrl, avatarId)
            )
        }
        if (state.search.isActive) {
            // Shows position/total, for example 2/5 for the second of five hits; the mapper has
            // already turned the zero-based index into a one-based position.
            binding.searchBox.setTitle("${state.search.resultCurrentPosition}/${state.search.resultTotalCount}")
        }
        // A negative position means no scroll is pending.
        if (state.scrollToPositionInCenter >= 0) {
            // A found message takes precedence over the unread divider; the mapper sets both to -1
            // in states that need no scroll, so a re-render does not jump again.
            binding.messagesList.scrollToPosition(state.scrollToPositionInCenter)
        } else if (state.scrollToUnreadMessagesDividerPosition >= 0) {
            binding.messagesList.scrollToPosition(state.scrollToUnreadMessagesDividerPosition)
        }
    }

    private fun handleEvent(event: ChatMessagesEvent) {
        // Each event is a one-shot UI effect. CancelTask goes to the same closeChat call as the
        // close button, ShowContextMenu passes only the message's localId to a child sheet, and
        // FenviTecTask does nothing here.
        when (event) {
            is ChatMessagesEvent.DisplayError -> showError(event.errorCode)
            is ChatMessagesEvent.ShowContextMenu ->
                MessageActionsBottomSheet.newInstance(event.item.message.localId)
                    .show(childFragmentManager, MessageActionsBottomSheet::class.java.simpleName)
            is ChatMessagesEvent.LoadUnsentText -> binding?.messageEditor?.setText(event.text)
            is ChatMessagesEvent.MediaChooserFilesReceived -> sendFiles(event.files)
            is ChatMessagesEvent.CancelTask -> viewModel.closeChat()
            is ChatMessagesEvent.ShowReopenTaskNotification ->
                Toast.makeText(requireContext(), event.message, Toast.LENGTH_LONG).show()
            is ChatMessagesEvent.OpenMediaChooser -> openMediaChooser()
            is ChatMessagesEvent.ShowDialog ->
                Toast.makeText(requireContext(), R.string.chat_redirected_to_existing_task, Toast.LENGTH_LONG).show()
            is ChatMessagesEvent.FenviTecTask -> Unit
            is ChatMessagesEvent.StartFileDownload ->
                chatFileDownloadDelegate.downloadFile(event.fileUrl, event.fileName) { error ->
                    if (error == ChatFileDownloader.FileOpenError.PERMISSIONS_NEEDED) {
                        // Only the missing-permission error is reported; any other download error
                        // shows nothing from this callback.
                        Toast.makeText(requireContext(), R.string.chat_file_permission_needed, Toast.LENGTH_LONG).show()
                    }
                }
        }
    }

    private fun showError(errorCode: MessageErrorCode) {
        // A text supplied by the backend is shown as it is; every other error code uses the
        // generic chat_message_error string.
        val text = when (errorCode) {
            is MessageErrorCode.ErrorWithBackendText -> errorCode.text
            else -> getString(R.string.chat_message_error)
        }
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }

    private fun sendFiles(files: List<ActFile>) {
        // Any text typed in the editor is sent together with the chosen files and then cleared;
        // with no view, the text sent is empty.
        val text = binding?.messageEditor?.getText().orEmpty()
        viewModel.sendMessageWithAttachments(text, files)
        binding?.messageEditor?.setText("")
    }

    private fun openMediaChooser() {
        // The chosen files do not return here; they reach the screen as a
        // MediaChooserFilesReceived event, which sendFiles handles.
        MediaChooserFragment.newInstance(
            requestCode = FILE_REQUEST_CODE,
            multipleSelection = true,
            fileType = FileType.ANY
        ).show(childFragmentManager, MediaChooserFragment::class.java.simpleName)
    }

    override fun onTypingChanged() {
        // Every typing change in the editor asks the view model to refresh the chat.
        viewModel.refreshChat()
    }

    override fun onAttachClicked() {
        openMediaChooser()
    }

    override fun onRecordingPermissionDenied() {
        Toast.makeText(requireContext(), R.string.chat_file_permission_needed, Toast.LENGTH_LONG).show()
    }

    override fun onVoiceRecordSelected(voiceRecord: VoiceRecord) {
        tracker.track(VoiceMessageEvent)
        // The ActFile's name, extension and size are read from the recorded file;
        // java.io.File.length gives 0 for a missing file.
        val file = java.io.File(voiceRecord.filePath)
        val actFile = ActFile(
            uri = Uri.fromFile(file),
            fileName = file.name,
            fileUri = voiceRecord.filePath,
            fileExtension = file.extension,
            fileSize = file.length()
        )
        // A voice record is sent with empty text, so anything typed in the editor stays there.
        viewModel.sendMessageWithAttachments("", listOf(actFile))
    }

    override fun onSendText(text: String) {
        // A forwarded file from the documents storage goes with the first message only.
        val forwarded = if (params.forwardFileId.isNotEmpty()) {
            // The copy blanks the id and name, so on the next send forwardFileId is empty and this
            // branch is skipped; a screen opened by buildForwardBundle sends the file with its
            // first text, and plain texts after that.
            listOf(
                welrera.ru.bl.chat.model.message.ForwardedFile(
                    fileId = params.forwardFileId,
                    fileName = params.forwardFileName,
                    fromTaskId = params.forwardFromTaskId,
                    fromMessageId = params.forwardFromMessageId
                )
            ).also { params = params.copy(forwardFileId = "", forwardFileName = "") }
        } else emptyList()
        // Typed text never carries editor attachments; files go through sendFiles or
        // onVoiceRecordSelected instead.
        viewModel.sendMessageWithAttachments(text, emptyList(), forwarded)
        binding?.messageEditor?.setText("")
    }

    /**
     * Builders of this screen's arguments. Each puts one MessagesFragmentParams under ARG_PARAMS;
     * callers name them in several ways, which all end in [bundleOf].
     */
    companion object ARGS {
        /**
         * The single key under which bundleOf writes the params and readParams reads them.
         */
        private const val ARG_PARAMS = "messages_fragment_params"
        private const val FILE_REQUEST_CODE = "chat_file_request_code"
        /**
         * Passed to PaginationScrollListener in onViewCreated.
         */
        private const val PREFETCH_DISTANCE = 12
        private const val DEEP_LINK_SCHEME = "welrera"
        private const val DEEP_LINK_HOST = "chat"
        /**
         * Query names createArgs(uri) reads into messageText and groupName; a missing query gives
         * an empty string.
         */
        private const val QUERY_TEXT = "text"
        private const val QUERY_GROUP = "group"

        /**
         * putSerializable needs MessagesFragmentParams to be Serializable; every builder below
         * ends in this call.
         */
        fun bundleOf(params: MessagesFragmentParams): Bundle =
            Bundle().apply { putSerializable(ARG_PARAMS, params) }

        fun readParams(arguments: Bundle?): MessagesFragmentParams =
            arguments?.getSerializable(ARG_PARAMS) as? MessagesFragmentParams ?: MessagesFragmentParams()

        /** Opens the chat of [taskId]. */
        operator fun invoke(taskId: String): Bundle = bundleOf(MessagesFragmentParams(taskId = taskId))

        /** An intent to MainActivity whose deep link opens the chat of [taskId]. */
        fun newIntent(context: Context, taskId: String): Intent =
            Intent(context, MainActivity::class.java).apply {
                // NEW_TASK allows the intent to be started from a context that is not an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                data = Uri.Builder().scheme(DEEP_LINK_SCHEME).authority(DEEP_LINK_HOST).appendPath(taskId).build()
            }

        /** Reads a chat deep link: the last path segment is the task, the text and group are queries. */
        fun createArgs(uri: Uri): Bundle = bundleOf(
            MessagesFragmentParams(
                taskId = uri.lastPathSegment.orEmpty(),
                messageText = uri.getQueryParameter(QUERY_TEXT).orEmpty(),
                groupName = uri.getQueryParameter(QUERY_GROUP).orEmpty()
            )
        )

        /** A new question with a prepared text; without the keyboard the draft is not kept. */
        fun createArgs(initialMessage: String, withKeyboard: Boolean = true): Bundle = bundleOf(
            MessagesFragmentParams(messageText = initialMessage, saveAndRestoreUnsentMessage = withKeyboard)
        )

        /** Opens a found message of a task. */
        fun createArgs(
            taskId: String,
            foundMessageId: String,
            searchRequestId: String,
            isClosed: Boolean,
            isArchived: Boolean
        ): Bundle = searchParams(taskId, foundMessageId, searchRequestId, isClosed, isArchived)

        /**
         * The order differs from createArgs: value is the found message id and chatId is the task,
         * and they are swapped when passed to searchParams.
         */
        fun buildOpenArgs(
            value: String,
            chatId: String,
            searchRequestId: String,
            isClosed: Boolean,
            isArchive: Boolean
        ): Bundle = searchParams(chatId, value, searchRequestId, isClosed, isArchive)

        /** Opens the chat of [taskId], at [messageId] when a search found it. */
        fun buildSearchBundle(
            taskId: String,
            messageId: String = "",
            searchRequestId: String = "",
            isClosedDialog: Boolean = false,
            isArchivedDialog: Boolean = false
        ): Bundle = searchParams(taskId, messageId, searchRequestId, isClosedDialog, isArchivedDialog)

        /**
         * Passes query on as the task id through invoke; no search field is set.
         */
        fun buildSearchBundle(query: String): Bundle = invoke(query)

        /**
         * An archived chat sets both isArchive and transferToArchiveDialog, while a closed one
         * sets only transferToClosedDialog.
         */
        private fun searchParams(
            taskId: String,
            messageId: String,
            searchRequestId: String,
            isClosed: Boolean,
            isArchived: Boolean
        ): Bundle = bundleOf(
            MessagesFragmentParams(
                taskId = taskId,
                searchMessageId = messageId,
                searchRequestId = searchRequestId,
                isArchive = isArchived,
                transferToArchiveDialog = isArchived,
                transferToClosedDialog = isClosed
            )
        )

        /**
         * Only the file id and name are cleared after the first send; the source task and message
         * ids stay in the params.
         */
        fun buildForwardBundle(
            taskId: String,
            fileId: String,
            fileName: String,
            fromTaskId: String,
            fromMessageId: String
        ): Bundle = bundleOf(
            MessagesFragmentParams(
                taskId = taskId,
                forwardFileId = fileId,
                forwardFileName = fileName,
                forwardFromTaskId = fromTaskId,
                forwardFromMessageId = fromMessageId
            )
        )

        /** A new question: text, support group and tags, each optional. */
        fun buildChatBundle(
            chatId: String = "",
            messageText: String = "",
            text: String = messageText,
            url: String = text,
            title: String = url,
            groupName: String = "",
            topic: String = groupName,
            topicTitle: String = topic,
            toolbarTitleHint: String = topicTitle,
            initialTopic: String = toolbarTitleHint,
            tags: List<String> = emptyList(),
            startParameters: List<String> = tags,
            visibleTopics: List<String> = startParameters,
            autoSend: Boolean = false,
            fromNotification: Boolean = false
        ): Bundle = bundleOf(
            MessagesFragmentParams(
                taskId = chatId,
                messageText = title,
                groupName = initialTopic,
                tags = visibleTopics
            )
        )

        /** The credit screens pass their topics as tags. */
        fun buildChatBundle(
            title: String = "",
            toolbarTitleHint: String,
            topic: List<String>
        ): Bundle = buildChatBundle(title = title, groupName = toolbarTitleHint, tags = topic)

        /**
         * Sets only the text through buildChatBundle's chained defaults: messageText flows through
         * text, url and title into MessagesFragmentParams.messageText, and taskId stays empty.
         */
        fun buildChatArgs(initMessage: String): Bundle = buildChatBundle(messageText = initMessage)

        /**
         * Same result as buildChatArgs: a new question with the given text and no task.
         */
        fun createArguments(text: String): Bundle = buildChatBundle(messageText = text)

        /**
         * statement becomes the editor text, supportGroup the group name and tags the tags, each
         * reaching the params through buildChatBundle's defaults.
         */
        fun buildArgsBundle(
            statement: String,
            supportGroup: String,
            tags: List<String>,
            shouldShowPushPermissionDialog: Boolean
        ): Bundle = buildChatBundle(messageText = statement, groupName = supportGroup, tags = tags)

        /** A new question in the support group [id]. */
        fun buildArgs(id: String): Bundle = buildChatBundle(groupName = id)

        /** Opens the screen on an event's message. */
        fun newParams(message: String): Bundle = buildChatBundle(messageText = message)

        /** Opens the screen on an event, with its text and warning tags. */
        fun newParams(taskId: String, warnings: List<String>, messageId: String, linesString: String): Bundle =
            bundleOf(
                MessagesFragmentParams(
                    taskId = taskId,
                    tags = warnings,
                    eventId = messageId,
                    eventMessage = linesString
                )
            )

        /**
         * Same Bundle as invoke(taskId).
         */
        fun newTaskParams(taskId: String): Bundle = invoke(taskId)
    }
}

package welrera.ru.commonapp.ui.chat.messages.viewModel

/**
 * The chat screen's state under the name MessagesViewModel uses; the class itself is ViewState.
 */
typealias MessagesViewState = ViewState

package welrera.ru.commonapp.ui.chat.messages.viewModel

/**
 * Search inside one chat: whether it runs, whether it found nothing, and which of the found
 * messages is shown (resultCurrentPosition of resultTotalCount).
 */
data class MessagesSearchState(
    val isActive: Boolean = false,
    val isResultEmpty: Boolean = false,
    val resultCurrentPosition: Int = 0,
    val resultTotalCount: Int = 0
)

package welrera.ru.bl.chat.model.message

/**
 * Presents data such as: [elements] and pages: [next] and [prev]
 * which can be empty strings when there are no pages that follow or precede this one.
 *
 * When [errorLoadingPage] is not null, the page failed to load.
 */
data class MessagesPage(
    val elements: List<Message> = emptyList(),
    val next: String = "",
    val prev: String = "",
    val errorLoadingPage: Throwable? = null,
) {
    fun handleResult(
        onSuccess: (MessagesPage) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // Copied to a local so the null check smart-casts; exactly one of the two callbacks runs.
        val error = errorLoadingPage
        if (error == null) {
            onSuccess(this)
        } else {
            onError(error)
        }
    }
}

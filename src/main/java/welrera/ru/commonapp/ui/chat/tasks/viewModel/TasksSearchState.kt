package welrera.ru.commonapp.ui.chat.tasks.viewModel

data class TasksSearchState(
    val isActive: Boolean,
    val isResultEmpty: Boolean,
    val isQueryTooShort: Boolean,
) {
    /** The list screens read the same flags under these names. */
    fun isEmpty(): Boolean = isActive

    val isInProgress: Boolean get() = isActive

    /** A search that found nothing. */
    fun isEmptyQuery(): Boolean = isResultEmpty

    /** No search has run yet because the query is still too short. */
    val isInitialSearch: Boolean get() = isQueryTooShort

    /** The empty-list header's title and subtitle show while no search runs. */
    val isTitleVisible: Boolean get() = !isActive

    val isSubtitleVisible: Boolean get() = !isActive

    fun isBalanceVisible(): Boolean = isTitleVisible

    fun isCounterVisible(): Boolean = isSubtitleVisible

    companion object {
        /**
         * All flags false: search inactive, with no empty-result or short-query marker.
         */
        fun empty() = TasksSearchState(false, false, false)
    }
}

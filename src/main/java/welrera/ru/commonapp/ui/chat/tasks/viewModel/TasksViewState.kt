/*
 * Immutable snapshot that the task list fragments render: items, loading flag, pending retry
 * action, search state and screen mode.
 */
package welrera.ru.commonapp.ui.chat.tasks.viewModel

import chat.tasks.item.ListItem
import welrera.ru.bl.chat.tasks.RetryAction

data class TasksViewState(
    val items: List<ListItem>,
    val isLoadingTasks: Boolean,
    val errorRetryAction: RetryAction,
    val search: TasksSearchState,
    val stateScreen: ScreenState = ScreenState.NormalScreenState
) {
    /**
     * True only while a load runs during an active search; the archive fragment then scrolls to
     * the top.
     */
    val isWaitingForSearchResult: Boolean
        get() = isLoadingTasks && search.isActive

    val itemCount: Int
        get() = items.size

    /**
     * Compact log form: the item count plus bracketed flags. For example, 5 items while loading
     * gives "ViewState = 5 [LOADING TASKS]".
     */
    override fun toString(): String {
        return buildString {
            append("ViewState = ${items.size}")
            if (isLoadingTasks) append(" [LOADING TASKS]")
            if (errorRetryAction != RetryAction.RetryLoad) append(" [$errorRetryAction]")
            if (search.isActive) append(" [SEARCH IS ACTIVE]")
            if (search.isResultEmpty) append(" [NOTHING FOUND]")
            if (search.isQueryTooShort) append(" [QUERY TOO SHORT]")
            if (isWaitingForSearchResult) append(" [WAITING FOR SEARCH RESULT]")
        }
    }
}

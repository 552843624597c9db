package welrera.ru.commonapp.ui.chat.tasks.viewModel

data class TasksSearchState(
    val isActive: Boolean,
    val isResultEmpty: Boolean,
    val isQueryTooShort: Boolean,
) {
    companion object {
        /**
         * All flags false: search inactive, with no empty-result or short-query marker.
         */
        fun empty() = TasksSearchState(false, false, false)
    }
}

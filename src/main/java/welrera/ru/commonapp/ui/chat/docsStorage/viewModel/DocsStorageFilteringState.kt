/*
 * Filtering summary: the count of active filters and whether the query is too short.
 */
package welrera.ru.commonapp.ui.chat.docsStorage.viewModel

data class DocsStorageFilteringState(
    val activeFiltersCount: Int,
    val isQueryTooShort: Boolean
)

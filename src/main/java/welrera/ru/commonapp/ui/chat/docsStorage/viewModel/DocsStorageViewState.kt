/*
 * Holds one immutable snapshot of the document list screen, as built by
 * DocsStorageViewStateMapper: the items, the loading flags, the filtering state and the retry
 * action of a failed search. Equality covers every field, so two snapshots with the same content
 * compare equal.
 */
package welrera.ru.commonapp.ui.chat.docsStorage.viewModel

import chat.items.ChatItem
import welrera.ru.bl.chat.docsStorage.SearchRetryAction

class DocsStorageViewState(
    val items            : List<ChatItem>,
    val showLoading      : Boolean,
    val forceHideLoading : Boolean,
    val nothingIsFound   : Boolean,
    val filteringState   : DocsStorageFilteringState,
    private val errorRetryAction : SearchRetryAction
) {

    /**
     * True only for states built from a search error, because every other mapper path passes
     * Refresh.
     */
    val hasErrorRetryAction: Boolean
        get() = errorRetryAction != SearchRetryAction.Refresh

    /**
     * Compact log form: the item count plus markers for set flags, active filters and a pending
     * retry action.
     */
    override fun toString(): String = buildString {
        append("DocsStorageViewState = ${items.size}")
        if (showLoading) {
            append(" [SHOW LOADING DOCS]")
        }
        if (forceHideLoading) {
            append(" [HIDE LOADING DOCS]")
        }
        if (filteringState.activeFiltersCount > 0) {
            append("Active filters = ${filteringState.activeFiltersCount}")
        }
        if (filteringState.isQueryTooShort) {
            append(" [QUERY TOO SHORT]")
        }
        if (errorRetryAction != SearchRetryAction.Refresh) {
            append(" [$errorRetryAction]")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocsStorageViewState) return false
        if (items != other.items) return false
        if (showLoading != other.showLoading) return false
        if (forceHideLoading != other.forceHideLoading) return false
        if (nothingIsFound != other.nothingIsFound) return false
        if (filteringState != other.filteringState) return false
        if (errorRetryAction != other.errorRetryAction) return false
        return true
    }

    /**
     * Uses the same six fields as equals, so equal states always share a hash code.
     */
    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + (if (showLoading) 1 else 0)
        result = 31 * result + (if (forceHideLoading) 1 else 0)
        result = 31 * result + (if (nothingIsFound) 1 else 0)
        result = 31 * result + filteringState.hashCode()
        result = 31 * result + errorRetryAction.hashCode()
        return result
    }

}

/*
 * Holds the editable state of a document filter screen and exposes it as LiveData. initFilter
 * records the first filter as a baseline, and every toggle reads the current filter, builds a
 * modified copy with toggle or toggleAll, and passes it through setFilter. setFilter then
 * recomputes whether Apply is enabled and whether Reset is shown. Toggles dereference state with
 * !!, so initFilter or setFilter must run first.
 */
package welrera.ru.commonapp.ui.chat.docsStorage.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import documents.AttachmentType
import documents.AuthorType
import documents.DocumentFilter

class DocsFilterViewModel : ViewModel() {

    private val state = MutableLiveData<DocsStorageFilterViewState>()
    /**
     * Baseline for the Apply button, set once by initFilter and null before that.
     */
    private var initialFilter: DocumentFilter? = null

    // Removes the element if present, otherwise adds it (clearing the list first when exclusive).
    private fun <T> toggle(list: List<T>, element: T, exclusive: Boolean = false): List<T> {
        return list.toMutableList().apply {
            if (contains(element)) removeAll { it == element }
            else {
                if (exclusive) clear()
                add(element)
            }
        }.toList()
    }

    /**
     * Toggles each element in turn against the running list, so starting from [A] with [A, B, C]
     * gives [B, C] rather than all on or all off.
     */
    private fun <T> toggleAll(list: List<T>, elements: List<T>, exclusive: Boolean = false): List<T> {
        return list.toMutableList().apply {
            elements.forEach { element ->
                if (contains(element)) removeAll { it == element }
                else {
                    if (exclusive) clear()
                    add(element)
                }
            }
        }.toList()
    }

    private fun currentFilter() = state.value!!.filter

    fun setFilter(filter: DocumentFilter) {
        state.value = DocsStorageFilterViewState(
                filter = filter,
                isApplyButtonEnabled = filter != initialFilter,
                isDisplayResetButton = filter.isFilterActive()
        )
    }


    val filterState: LiveData<DocsStorageFilterViewState>
        get() = state

    fun initFilter(filter: DocumentFilter) {
        // Later calls are ignored, keeping the first baseline and any edits made since.
        if (initialFilter == null) {
            initialFilter = filter
            setFilter(filter)
        }
    }

    fun toggleAuthor(clickedType: AuthorType) {
        // Exclusive toggle: picking another author replaces the selected one, and picking the
        // selected one leaves none.
        currentFilter()
                .let { it.copy(authors = toggle(it.authors, clickedType, exclusive = true)) }
                .let(::setFilter)
    }

    fun reset() {
        DocumentFilter().let(::setFilter)
    }

    fun toggleType(clickedType: AttachmentType) {
        currentFilter()
                .let { it.copy(types = toggle(it.types, clickedType)) }
                .let(::setFilter)
    }

    fun toggleTypes(
            clickedTypeOther: AttachmentType,
            clickedTypePresentation: AttachmentType,
            clickedTypeArchive: AttachmentType
    ) {
        listOf(clickedTypeOther, clickedTypePresentation, clickedTypeArchive)
                .let { variants ->
                    currentFilter()
                            .let {
                                it.copy(types = toggleAll(it.types, variants))
                            }
                }.let(::setFilter)
    }

}

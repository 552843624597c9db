/*
 * Snapshot for the filter screen: the filter being edited, plus flags for enabling Apply and
 * showing Reset.
 */
package welrera.ru.commonapp.ui.chat.docsStorage.viewModel

import documents.DocumentFilter

data class DocsStorageFilterViewState(
        val filter: DocumentFilter,
        val isApplyButtonEnabled: Boolean,
        val isDisplayResetButton: Boolean
)

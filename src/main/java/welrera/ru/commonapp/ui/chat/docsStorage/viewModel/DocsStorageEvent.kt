/*
 * One-off actions raised by the documents storage screen: forwarding a file, starting or
 * cancelling an item's download, and reporting whether any documents exist.
 */
package welrera.ru.commonapp.ui.chat.docsStorage.viewModel

import chat.items.DocumentItem
import welrera.ru.bl.chat.model.message.ForwardedFile

sealed class DocsStorageEvent() {
    data class Forward(val file: ForwardedFile) : DocsStorageEvent()

    data class Download(val item: DocumentItem) : DocsStorageEvent()

    data class CancelDownload(val item: DocumentItem) : DocsStorageEvent()

    data class CheckHasDocumentsResult(val hasDocuments: Boolean) : DocsStorageEvent()
}

/*
 * Tracks documents being uploaded and their Rx subscriptions, keyed by clientId in two separate
 * maps. putDocument adds or replaces a client's document, and findClientIdByDocumentId marks the
 * matching item as uploaded. getPendingItems returns the items not yet marked, and removeClient
 * disposes the client's subscription and drops its holder. Both maps are plain HashMaps, so
 * callers must keep access on a single thread.
 */
package welrera.ru.commonapp.ui.tordanor.ui.presentation

import android.net.Uri
import welrera.ru.utils.disposeIfNotDisposed
import signing.UploadableDocument

/**
 * Хранилище загружаемых документов и их Disposable по clientId
 */
class DocumentHolderStore {

    private val disposables = HashMap<String, io.reactivex.disposables.Disposable>()
    private val holders = HashMap<String, UploadableDocumentHolderItem>()

    fun removeClient(clientId: String) {
        disposeIfNotDisposed(disposables[clientId])

        if (holders[clientId] != null) {
            holders.remove(clientId)
        }
    }

    /**
     * Replacing a document keeps the item's existing isUploaded flag; only a clientId seen for the
     * first time starts with isUploaded false.
     */
    fun putDocument(clientId: String, uploadableDocument: UploadableDocument) {

        if (holders.containsKey(clientId)) {
            holders[clientId]?.let {
                holders[clientId] = it.copy(uploadableDocument = uploadableDocument)
            }
        } else {
            holders[clientId] = UploadableDocumentHolderItem(
                clientId = clientId,
                uploadableDocument = uploadableDocument,
                isUploaded = false
            )
        }
    }

    // найденный документ помечается как загруженный
    fun findClientIdByDocumentId(documentId: String): String? {

        // If several items share a documentId, the one chosen depends on HashMap iteration order.
        val clientId = holders.entries.firstOrNull {
            it.value.documentId == documentId
        }?.key

        clientId?.let {
            holders[it]?.let { item ->
                holders[it] = item.copy(isUploaded = true)
            }
        }

        return clientId
    }

    fun getPendingItems(): List<UploadableDocumentHolderItem> {
        // Returns a snapshot list, so later changes to the store do not affect it.
        return holders.values.filter { !it.isUploaded }.toList()
    }

    fun getUri(clientId: String): Uri? {
        return holders[clientId]?.uri
    }

    fun putDisposable(clientId: String, disposable: io.reactivex.disposables.Disposable) {
        disposables[clientId] = disposable
    }

    data class UploadableDocumentHolderItem(
        val clientId: String,
        val uploadableDocument: UploadableDocument,
        val isUploaded: Boolean,
    ) {
        /**
         * Both values are read once from uploadableDocument at construction, so copy with a new
         * document recomputes them.
         */
        val documentId: String = uploadableDocument.documentItem.documentId

        val uri: Uri = uploadableDocument.uploadFileState.uri
    }
}

/*
 * Wraps one chat Document for a list row, together with its download state, file URL and a
 * listener for user actions. Most display values are read from the document on each call, with
 * fallbacks for missing fields. Size, preview flag, preview URL and header id are fixed at
 * construction. Click handlers turn into DocsStorageEvent values sent to the listener.
 */
package chat.items

import app.chat.model.TaskTopic
import app.files.DownloadFileInProgressState
import documents.AttachmentType
import documents.Document
import java.util.Date
import java.util.UUID
import welrera.ru.bl.chat.model.message.ForwardedFile
import welrera.ru.commonapp.ui.chat.docsStorage.viewModel.DocsStorageEvent
import ui.documents.ItemViewType

@Suppress("LeakingThis")
open class DocumentItem(
    private val document: Document,
    private val downloadFileInProgressState: DownloadFileInProgressState?,
    private val fileUrl: String,
    private val viewEventListener: (DocsStorageEvent) -> Unit
) : ChatItem(ItemViewType.Document) {

    private val size = document.details.size
    private val hasPreview = document.details.isThumbnailAvailable
    /**
     * For a fileUrl of "a/b" with a thumbnail this is "a/b/preview"; without one it is empty.
     */
    private val previewUrl = if (hasPreview) "$fileUrl/preview" else ""
    private val documentId = document.header.id

    /**
     * Equal message ids are not enough: a change in download state makes the items differ.
     */
    override fun isSameItem(item: ChatItem): Boolean {
        return if (item is DocumentItem) {
            document.details.messageId == item.document.details.messageId &&
                    downloadFileInProgressState == item.downloadFileInProgressState
        } else {
            false
        }
    }

    /**
     * Id comes from the UUID in details.messageId, not the header id held in documentId.
     */
    override fun getItemId(): Long {
        return try {
            if (document.details.messageId.isNotEmpty())
                // Masking with Long.MAX_VALUE clears the sign bit so ids are non-negative. A
                // malformed message id throws and falls back to the hash-based id.
                UUID.fromString(document.details.messageId).mostSignificantBits and Long.MAX_VALUE
            else
                super.getItemId()
        } catch (e: Throwable) {
            super.getItemId()
        }
    }

    fun getDate(): Date {
        // With no header time this returns the current time, which differs between calls.
        return document.header.time ?: Date()
    }

    fun getDownloadState(): DownloadFileInProgressState? {
        return downloadFileInProgressState
    }

    fun getDownloadProgress(): Int {
        // No state or no progress reads as 0.
        return downloadFileInProgressState?.progress?.toInt() ?: 0
    }

    fun getFileName(): String {
        return document.content.attachments.firstOrNull()?.name ?: ""
    }

    fun getDocumentId(): String {
        return documentId
    }

    fun getSenderName(): String {
        return document.header.author.displayName()
    }

    fun getFileUrl(): String {
        return fileUrl
    }

    fun getPreviewUrl(): String {
        return previewUrl
    }

    fun getSize(): Long {
        return size
    }

    fun getFileType(): TaskTopic {
        return document.details.topic ?: TaskTopic()
    }

    fun getFileIcon(): AttachmentType {
        return document.details.type
    }

    fun isPreviewAvailable(): Boolean {
        return hasPreview
    }

    fun onOpenClick() {
        viewEventListener.invoke(DocsStorageEvent.CancelDownload(this))
    }

    fun onDownloadClick() {
        viewEventListener.invoke(DocsStorageEvent.Download(this))
    }

    /**
     * Forwards the header id, sender name, task id and message id as a Forward event.
     */
    fun onShareClick() {
        viewEventListener.invoke(
            DocsStorageEvent.Forward(
                ForwardedFile(
                    document.header.id,
                    getSenderName(),
                    document.header.taskId,
                    document.details.messageId
                )
            )
        )
    }
}

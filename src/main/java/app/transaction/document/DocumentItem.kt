/*
 * Shows one attachment row in a FastAdapter list, with its name, a file or status icon, a progress
 * bar, an info or error line and a delete button. A DocumentItem carries the document together
 * with its current download event and upload state, and its view holder turns these into icon,
 * visibility and text changes. The download state is bound first and the upload state second, so a
 * recognised upload state overrides what the download binding set.
 */
package app.transaction.document

import android.view.View
import app.files.DownloadError
import app.files.DownloadFileInProgressState
import app.files.FileEvent
import app.files.UploadFileFailedState
import app.files.UploadFileFinishedState
import app.files.UploadFileStartedState
import app.files.UploadFileState
import app.formatting.formatDotDate
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import app.resources.R
import app.ui.binding.ProgressItemBinding
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.setFileIcon
import welrera.ru.design.extensions.show
import signing.DocumentForSign.DocumentItem as DocumentForSign
import visibility.toVisibility

class DocumentItem(
    val clientId: String,
    val document: DocumentForSign,
    val downloadState: FileEvent?,
    val uploadState: UploadFileState?,
    val isDeletable: Boolean
) : AbstractItem<DocumentItem, DocumentItem.DocumentViewHolder>() {

    override fun getLayoutRes() = R.layout.progress_item
    /**
     * The layout resource doubles as the item type id, so every DocumentItem shares one view type.
     */
    override fun getType() = R.layout.progress_item

    override fun getViewHolder(v: View): DocumentViewHolder = DocumentViewHolder(v)

    class DocumentViewHolder(view: View) : FastAdapter.ViewHolder<DocumentItem>(view) {

        private val binding = ProgressItemBinding.bind(view)

        private val fileNameView = binding.firstText
        private val fileInfoView = binding.secondText
        private val fileErrorView = binding.thirdText
        private val fileTypeView = binding.imageView
        val progressBar = binding.progressBar
        val deleteButton = binding.imageButton

        private val resources = view.resources

        override fun bindView(item: DocumentItem, payloads: List<Any>) {
            with(item) {
                fileNameView.text = document.name
                deleteButton.visibility = isDeletable.toVisibility(View.INVISIBLE)

                // Order matters here. With a download in progress and an UploadFileFailedState,
                // the row ends up with the exclamation icon, a hidden progress bar and the error
                // line shown. A null or unknown upload state leaves the download result untouched.
                bindDownloadState(downloadState, document)
                bindUploadState(uploadState, document)
            }
        }

        override fun unbindView(item: DocumentItem) {
            //nothing to do
        }

        private fun bindUploadState(uploadState: UploadFileState?, document: DocumentForSign) {
            when (uploadState) {
                is UploadFileStartedState -> {
                    // Only the icon and visibility change here; the progress bar keeps whatever
                    // value the last download binding set.
                    fileTypeView.setImageResource(R.drawable.ic_signature_24)
                    progressBar.show()
                    fileErrorView.hide()
                    fileInfoView.hide()
                }
                is UploadFileFailedState -> {
                    fileTypeView.setImageResource(R.drawable.ic_exclamation_24)
                    progressBar.hide()
                    fileErrorView.show()
                    fileInfoView.hide()
                }
                is UploadFileFinishedState -> {
                    fileTypeView.setFileIcon(document.extension)
                    progressBar.hide()
                    fileErrorView.hide()
                    fileInfoView.show()
                    val formattedDate = document.dateUpload.formatDotDate()
                    fileInfoView.text = "${document.size} $formattedDate"
                }
                else -> {}
            }
        }

        private fun bindDownloadState(event: FileEvent?, document: DocumentForSign) {
            when (event) {
                is DownloadFileInProgressState -> {
                    // If progress is fractional, toInt truncates it, so 42.9 becomes 42 for both
                    // the bar and the progress_format text.
                    val progress = event.progress.toInt()
                    fileTypeView.setImageResource(R.drawable.ic_signature_24)
                    progressBar.progress = progress
                    progressBar.show()
                    fileErrorView.hide()
                    fileInfoView.show()
                    fileInfoView.text = resources.getString(R.string.progress_format, progress)
                }
                is DownloadError -> {
                    progressBar.hide()
                    fileTypeView.setImageResource(R.drawable.ic_exclamation_24)
                    fileErrorView.show()
                    fileInfoView.hide()

                }
                else -> {
                    // Any other event, including null, shows the idle row: the file-type icon from
                    // the extension, then the size and upload date separated by a space.
                    fileTypeView.setFileIcon(document.extension)
                    progressBar.hide()
                    fileErrorView.hide()
                    fileInfoView.show()
                    val formattedDate = document.dateUpload.formatDotDate()
                    fileInfoView.text = "${document.size} $formattedDate"
                }
            }
        }
    }
}

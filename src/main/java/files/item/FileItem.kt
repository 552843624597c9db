package files.item

import android.view.View
import adapter.ItemAdapter.Holder
import app.ui.binding.LinearItemBinding
import fileinfo.FileUtils
import app.formatting.DateUtils
import welrera.ru.design.extensions.setFileIcon
import app.recycler.item.AbstractAdapterItem
import resources.LayoutIds
import app.resources.ResourceIds
import java.io.File
import java.util.Date

class FileItem(
    val file: File
) : AbstractAdapterItem<FileItem, FileItem.FileItemHolder>() {

    override fun getType() = ResourceIds.fileItem

    override fun getLayoutId() = LayoutIds.itemFile

    override fun getViewHolder(v: View) = FileItemHolder(v)

    class FileItemHolder(itemView: View) : Holder<FileItem>(itemView) {

        private val binding = LinearItemBinding.bind(itemView)
        private val nameView = binding.nameTextView
        private val dateView = binding.createDateTextView
        private val iconView = binding.iconImageView

        override fun bind(item: FileItem, payloads: MutableList<Any>) {
            nameView.text = item.file.name
            // File.lastModified returns 0 for a missing or unreadable file, so such a file shows
            // the epoch date.
            dateView.text = DateUtils.formatDotDate(Date(item.file.lastModified()))
            iconView.setFileIcon(FileUtils.fileIcon(item.file))
        }

        // Clears every field so a recycled holder shows no stale name, date or icon before its
        // next bind.
        override fun unbind(item: FileItem) {
            nameView.text = ""
            dateView.text = ""
            iconView.setImageDrawable(null)
        }
    }
}

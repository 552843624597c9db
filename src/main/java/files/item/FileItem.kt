/*
 * Shows a java.io.File as a FastAdapter list row with its name, last-modified date and an icon
 * chosen from the file extension. The holder looks up its three views once through the row
 * binding. It fills them in bindView and clears text and icon in unbindView, so a recycled row
 * keeps nothing from its previous file.
 */
package files.item

import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import app.ui.binding.LinearItemBinding
import app.formatting.DateUtils
import welrera.ru.design.extensions.setFileIcon
import com.mikepenz.fastadapter.items.AbstractItem
import resources.LayoutIds
import app.resources.ResourceIds
import java.io.File
import java.util.Date

class FileItem(
    val file: File
) : AbstractItem<FileItem, FileItem.FileItemHolder>() {

    override fun getType() = ResourceIds.fileItem

    override fun getLayoutRes() = LayoutIds.itemFile

    override fun getViewHolder(v: View) = FileItemHolder(v)

    class FileItemHolder(itemView: View) : FastAdapter.ViewHolder<FileItem>(itemView) {

        private val binding = LinearItemBinding.bind(itemView)
        private val nameView = binding.text
        private val dateView = binding.secondText
        private val iconView = binding.image

        override fun bindView(item: FileItem, payloads: MutableList<Any>) {
            nameView.text = item.file.name
            // lastModified is 0 for a missing file, which gives the epoch date.
            dateView.text = DateUtils.formatDotDate(Date(item.file.lastModified()))
            iconView.setFileIcon(item.file.extension)
        }

        override fun unbindView(item: FileItem) {
            nameView.text = ""
            dateView.text = ""
            iconView.setImageDrawable(null)
        }
    }
}

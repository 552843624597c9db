/*
 * Shows one document as a FastAdapter list row with its name, an optional date, an icon chosen by
 * file extension, and either a selection checkbox or an arrow. The item's isSelected drives the
 * checkbox. FileItemEventHook attaches to the checkbox of each FileViewHolder and toggles
 * selection through the adapter's SelectExtension. isSelectionMode is plain item state, so a
 * change takes effect only when the row is bound again.
 */
package app.documents

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemCheckBinding
import java.util.Locale
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.SelectExtension
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import app.resources.DrawableRes2
import app.resources.ResIdsPrimary
import app.resources.ResourceIds

class FileItem(val model: FileDocument) : AbstractItem<FileItem, FileItem.FileViewHolder>() {

    var isSelectionMode = false

    override fun getLayoutRes(): Int = ResIdsPrimary.item_document_file

    override fun getType(): Int = ResourceIds.document_file_item

    override fun getViewHolder(view: View): FileViewHolder {
        return FileViewHolder(view)
    }

    class FileViewHolder(view: View) : FastAdapter.ViewHolder<FileItem>(view) {

        private val binding = ListItemCheckBinding.bind(itemView)
        private val typeIcon = binding.iconView
        private val fileNameView = binding.titleView
        private val dateView = binding.subtitleView
        private val selectCheckBox = binding.checkBox
        private val arrow = binding.arrowView

        val checkBox get() = selectCheckBox

        override fun bindView(item: FileItem, payloads: List<Any>) {
            fileNameView.text = item.model.paymentReasonsDocV2.name
            when {
                // An empty date hides the subtitle. A non-empty date is set and shown again,
                // because a recycled row may have been hidden before.
                item.model.date.isEmpty() -> dateView.hide()
                else -> {
                    dateView.text = item.model.date
                    dateView.show()
                }
            }
            // Only the suffix is tested, and case is ignored. For example, "Scan.JPEG" becomes
            // "scan.jpeg" and matches the jpg icon. A null name becomes an empty string and gets
            // the generic icon.
            val extension = item.model.paymentReasonsDocV2.name.orEmpty().lowercase(Locale("ru"))
            val iconRes = when {
                extension.endsWith(".pdf") -> DrawableRes2.ic_file_pdf
                extension.endsWith(".bmp") -> DrawableRes2.ic_file_bmp
                extension.endsWith(".png") -> DrawableRes2.ic_file_png
                extension.endsWith(".jpg") || extension.endsWith(".jpeg") -> DrawableRes2.ic_file_jpg
                extension.endsWith(".gif") -> DrawableRes2.ic_file_gif
                else -> DrawableRes2.ic_file_other
            }
            selectCheckBox.isChecked = item.isSelected
            typeIcon.setImageResource(iconRes)
            when (item.isSelectionMode) {
                true -> {
                    selectCheckBox.show()
                    arrow.hide()
                }
                false -> {
                    selectCheckBox.hide()
                    arrow.show()
                }
            }
        }

        /**
         * Clears the text and the icon when the row is recycled. Visibility and checkbox state are
         * not reset here; the next bindView sets them again.
         */
        override fun unbindView(item: FileItem) {
            fileNameView.text = null
            dateView.text = null
            typeIcon.setImageDrawable(null)
        }
    }

    // Toggles the item's selection when its checkbox is clicked
    class FileItemEventHook : ClickEventHook<FileItem>() {

        /**
         * Only FileViewHolder rows get the hook, bound to their checkbox. Any other holder returns
         * null and gets no listener.
         */
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return when (viewHolder) {
                is FileViewHolder -> {
                    viewHolder.checkBox
                }
                else -> null
            }
        }

        override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<FileItem>, item: FileItem) {
            // If the adapter has no SelectExtension, the click does nothing.
            fastAdapter.getExtension(SelectExtension::class.java)?.let {
                it.toggleSelection(position)
            }
        }
    }
}

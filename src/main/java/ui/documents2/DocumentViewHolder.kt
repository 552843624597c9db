/*
 * Fills one status_item row from a ticket file entry: it picks the icon by file type and builds
 * the title from the entry's name and type.
 */
package ui.documents2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableRes
import app.resources.ResourceIds
import app.tickets.FileTicketDataDto
import app.ui.binding.StatusItemBinding

class DocumentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val binding = StatusItemBinding.bind(itemView)

    fun bindItem(currentItem: FileTicketDataDto) {


        // The check is exact and case-sensitive, so a type such as "DOCX" gets the generic file
        // icon.
        if (currentItem.type == "docx")
            binding.iconView.setImageResource(DrawableRes.ic_docx)
        else
            binding.iconView.setImageResource(DrawableRes.ic_file)

        binding.titleText.text = itemView.context.resources.getString(
            ResourceIds.document_file_name,
            currentItem.name,
            currentItem.type
        )

    }

}

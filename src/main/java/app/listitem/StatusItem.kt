/*
 * Shows a document status as a checkbox row with a coloured circle. The selection flag comes from
 * AbstractItem, because this class declares none. bindView sets the label and the check state,
 * then recolours the circle's existing background drawable in place. unbindView clears only the
 * label and the checkbox.
 */
package app.listitem

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.ui.binding.CheckBoxRowBinding
import documents.status.DocumentStatus
import com.mikepenz.fastadapter.FastAdapter.ViewHolder
import com.mikepenz.fastadapter.items.AbstractItem
import kotlin.Triple

/**
 * Row for one DocumentStatus with a coloured circle and a checkbox. The holder takes the label
 * from nameStatusColor.first and the circle colour from nameStatusColor.third.
 */
class StatusItem(
    val nameStatusColor: Triple<String, DocumentStatus, Int>
) : AbstractItem<StatusItem, StatusItem.StatusViewHolder>() {

    override fun getLayoutRes(): Int = ResIdsPrimary.item_status_select

    override fun getType(): Int = ResourceIds.status_item

    override fun getViewHolder(v: View) = StatusViewHolder(v)

    class StatusViewHolder(itemView: View) : ViewHolder<StatusItem>(itemView) {

        private val binding = CheckBoxRowBinding.bind(itemView)
        private val statusText: TextView = binding.checkboxInternalItemLabelTv
        private val statusCircle: View = binding.statusCircle
        private val statusCheckBox: CheckBox = binding.checkboxInternalItemCb

        // Only ShapeDrawable, GradientDrawable and ColorDrawable backgrounds are tinted; any other
        // background kind, or a null background, keeps its colour. The Int in the triple is
        // applied directly as a colour value, not as a resource id.
        override fun bindView(item: StatusItem, payloads: List<Any>) {
            statusText.text = item.nameStatusColor.first
            statusCheckBox.isChecked = item.isSelected

            // Tint the status circle with the status color
            when (val background = statusCircle.background) {
                is ShapeDrawable -> background.paint.color = item.nameStatusColor.third
                is GradientDrawable -> background.setColor(item.nameStatusColor.third)
                is ColorDrawable -> background.color = item.nameStatusColor.third
            }
        }

        // The circle colour is not reset here; the next bindView overwrites it for the three
        // handled drawable kinds.
        override fun unbindView(item: StatusItem) {
            statusText.text = ""
            statusCheckBox.isChecked = false
        }


    }
}

/*
 * Shows one Obdator in a checkbox row. The holder binds CheckBoxItemBinding2 once and fills the
 * name, the inn and the check state from the item on each bind.
 */
package app.listitem

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.ui.binding.CheckBoxItemBinding2
import company.Obdator
import com.mikepenz.fastadapter.FastAdapter.ViewHolder
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * Row for one Obdator showing its name and inn with a checkbox. Selection state is kept on the
 * item in isSelected.
 */
class ObdatorItem(
    val obdator: Obdator
) : AbstractItem<ObdatorItem, ObdatorItem.ObdatorViewHolder>() {

    override fun getLayoutRes(): Int = ResIdsPrimary.item_obdator_select

    /**
     * View type id that separates these rows from other item kinds.
     */
    override fun getType(): Int = ResourceIds.obdator_item

    /**
     * On the JVM the getter is exposed as isItemSelected; bindView copies this flag into the
     * checkbox.
     */
    @get:JvmName("isItemSelected") var isSelected: Boolean = false

    override fun getViewHolder(v: View) = ObdatorViewHolder(v)

    class ObdatorViewHolder(itemView: View) :
        ViewHolder<ObdatorItem>(itemView) {

        private val binding = CheckBoxItemBinding2.bind(itemView)
        private val nameText: TextView = binding.titleView
        private val innText: TextView = binding.subtitleView
        private val checkBox: CheckBox = binding.checkBox

        override fun bindView(item: ObdatorItem, payloads: List<Any>) {
            nameText.text = item.obdator.name
            innText.text = item.obdator.inn
            checkBox.isChecked = item.isSelected
        }

        // Clears both texts and unchecks the box, so a recycled holder never shows the previous
        // Obdator before the next bind.
        override fun unbindView(item: ObdatorItem) {
            nameText.text = ""
            checkBox.isChecked = false
            innText.text = ""
        }


    }
}

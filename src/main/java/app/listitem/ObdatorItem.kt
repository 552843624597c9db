package app.listitem

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.ui.binding.CheckBoxItemBinding2
import company.Obdator

/**
 * Row for one Obdator showing its name and inn with a checkbox. Selection state is kept on the
 * item in isSelected.
 */
class ObdatorItem(
    val obdator: Obdator
) : X1.a_2<ObdatorItem, ObdatorItem.ObdatorViewHolder>() {

    override fun f(): Int = ResIdsPrimary.item_obdator_select

    override fun getType(): Int = ResourceIds.obdator_item

    var isSelected: Boolean = false

    override fun n(v: View) = ObdatorViewHolder(v)

    class ObdatorViewHolder(itemView: View) :
        S1.b_2.e_2<ObdatorItem>(itemView) {

        private val binding = CheckBoxItemBinding2.bind(itemView)
        private val nameText: TextView = binding.nameTextView
        private val innText: TextView = binding.innTextView
        private val checkBox: CheckBox = binding.checkBox

        override fun d(item: ObdatorItem, payloads: List<Any>) {
            nameText.text = item.obdator.name
            innText.text = item.obdator.inn
            checkBox.isChecked = item.isSelected
        }

        // Blanks both texts and unticks the box, so a reused view carries nothing over from the
        // previous row.
        override fun g(item: ObdatorItem) {
            nameText.text = ""
            checkBox.isChecked = false
            innText.text = ""
        }


    }
}

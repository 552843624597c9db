package welrera.ru.commonapp.ui.wizard.employee

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mikepenz.fastadapter.FastAdapter
import welrera.ru.commonapp.R

/**
 * A row of the employee picker: the employee's full name, the role line, and a check mark on the
 * selected row.
 */
class EmployeeViewHolder(itemView: View) : FastAdapter.ViewHolder<EmployeeItem>(itemView) {

    private val titleText: TextView = itemView.findViewById(R.id.titleText)
    private val subtitleText: TextView = itemView.findViewById(R.id.subtitleText)
    private val selectedIcon: ImageView = itemView.findViewById(R.id.selectedIcon)

    override fun bindView(item: EmployeeItem, payloads: List<Any>) {
        titleText.text = item.staff.getFullName()
        subtitleText.text = item.staff.getRoleDescription()
        // INVISIBLE keeps the mark's space, so rows line up whether selected or not.
        selectedIcon.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
    }

    override fun unbindView(item: EmployeeItem) {
        titleText.text = null
        subtitleText.text = null
    }
}

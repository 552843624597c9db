/*
 * List row for one employee in a FastAdapter list, with a mutable selection flag that EmployeeView
 * and EmployeePresenter set.
 */
package welrera.ru.commonapp.ui.wizard.employee

import android.view.View
import app.card2.UserForCardRequestDto
import com.mikepenz.fastadapter.items.AbstractItem
import app.resources.ResIdsPrimary

class EmployeeItem(val staff: UserForCardRequestDto, private val unknownEmployee: Boolean = false) :
    AbstractItem<EmployeeItem, EmployeeViewHolder>() {

    /**
     * The getter's JVM name is renamed so that it does not clash with the base item's own
     * isSelected.
     */
    @get:JvmName("isEmployeeSelected")
    var isSelected = false

    /**
     * The same resource id serves as both view type and layout.
     */
    override fun getLayoutRes(): Int = getType()

    override fun getType(): Int = ResIdsPrimary.employeeItem

    override fun getViewHolder(v: View): EmployeeViewHolder {
        return EmployeeViewHolder(v)
    }
}

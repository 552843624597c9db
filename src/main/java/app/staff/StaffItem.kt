/*
 * Represents one Staff entry as a FastAdapter item, which creates its views as StaffViewHolder.
 */
package app.staff

import app.resources.ResIdsPrimary
import app.staff3.Staff
import android.view.View
import com.mikepenz.fastadapter.items.AbstractItem

class StaffItem(
    val staff: Staff,
    private val isCurrentAccount: Boolean,
) : AbstractItem<StaffItem, StaffViewHolder>() {

    override fun getLayoutRes(): Int {
        return ResIdsPrimary.VhItemStaffList
    }

    override fun getType(): Int {
        // The view type equals the layout id, so all StaffItems share one view type and recycled
        // holders.
        return ResIdsPrimary.VhItemStaffList
    }

    override fun getViewHolder(v: View): StaffViewHolder {
        return StaffViewHolder(v)
    }
}

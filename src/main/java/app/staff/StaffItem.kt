package app.staff

import app.resources.ResIdsPrimary
import app.staff3.Staff
import android.view.View

class StaffItem(
    val staff: Staff,
    private val isCurrentAccount: Boolean,
) : X1.a_2<StaffItem, StaffViewHolder>() {

    override fun f(): Int {
        return ResIdsPrimary.VhItemStaffList
    }

    /**
     * The layout id doubles as the view type, so every StaffItem shares one holder type.
     */
    override fun getType(): Int {
        return ResIdsPrimary.VhItemStaffList
    }

    override fun n(v: View): StaffViewHolder {
        return StaffViewHolder(v)
    }
}

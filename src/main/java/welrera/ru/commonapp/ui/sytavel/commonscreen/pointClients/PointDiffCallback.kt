/*
 * Diffs employee lists for ListAdapter: rows match by id and are redrawn when equals reports a
 * change.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.pointClients

import androidx.recyclerview.widget.DiffUtil
import dto.EmployeeInformationDto

class PointDiffCallback : DiffUtil.ItemCallback<EmployeeInformationDto>() {

    override fun areItemsTheSame(
        oldItem: EmployeeInformationDto,
        newItem: EmployeeInformationDto
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: EmployeeInformationDto,
        newItem: EmployeeInformationDto
    ): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(
        oldItem: EmployeeInformationDto,
        newItem: EmployeeInformationDto
    ): Any {
        // A non-null payload with no data lets the default animator rebind the row in place.
        return Any()
    }
}

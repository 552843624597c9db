/*
 * Shows employees as list rows, each with its name, masked phone and the comma-joined names of its
 * linked points. The employee list is diffed by ListAdapter with PointDiffCallback. The point
 * catalogue sits in a separate mutable list that updateData refreshes before submitting, so
 * binding reads current names. A row tap reports the employee and whether the list holds exactly
 * one entry.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.pointClients

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.SummaryScreenBinding
import dto.EmployeeInformationDto
import dto.SytaVelPointDto
import dto.PointInfoDto
import welrera.ru.commonapp.utils.PhoneTextWatcher
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show

class PointClientsAdapter(
    private val clickListener: (EmployeeInformationDto, Boolean) -> Unit,
) : ListAdapter<EmployeeInformationDto, PointClientViewHolder>(PointDiffCallback()) {
    /**
     * Point catalogue used only to turn an employee's retail point ids into display names;
     * updateData replaces it wholesale.
     */
    private val points = mutableListOf<SytaVelPointDto>()

    /**
     * Names come out in catalogue order, not the employee's order. Catalogue points with no
     * matching retail point are skipped, and a retail point id that appears twice yields the name
     * twice.
     */
    private fun pointNamesFor(retailPoints: List<PointInfoDto>): List<String> {
        return points.flatMap { point ->
            retailPoints
                .filter { it.id == point.id }
                .map { point.name.trim() }
        }
    }

    private fun isSingleItem(): Boolean = currentList.size == 1

    private fun onItemClick(currentItem: EmployeeInformationDto, view: View) {
        clickListener(currentItem, isSingleItem())
    }

    private fun updateDividerVisibility(holder: PointClientViewHolder, position: Int) {
        // Only the last row hides its divider; every other row shows it.
        if (position == currentList.lastIndex) {
            holder.divider.makeInvisible()
        } else {
            holder.divider.show()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PointClientViewHolder {
        return PointClientViewHolder(
            SummaryScreenBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: PointClientViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        with(holder) {
            nameTextView.text = item.nameEmployee.trim()
            phoneTextView.text = PhoneTextWatcher.formatPhoneMasked(item.phone.trim())
            paymentPointsTextView.text = PointsJoiner.join(
                pointNamesFor(item.retailPoints)
            ).trim()

            pointClientLayout.setOnClickListener { onItemClick(item, it) }
            updateDividerVisibility(this, position)
        }
    }

    fun updateData(listEmployeeInfo: List<EmployeeInformationDto>, listPoints: List<SytaVelPointDto>) {
        points.clear()
        points.addAll(listPoints)
        submitList(listEmployeeInfo)
    }
}

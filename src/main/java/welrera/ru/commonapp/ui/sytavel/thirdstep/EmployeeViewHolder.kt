/*
 * Binds one CommonEmployeeState to a switch row and passes the user's toggles to the callback the
 * adapter supplies; toggles are only reported after bind has stored an employee.
 */
package welrera.ru.commonapp.ui.sytavel.thirdstep

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SwitchItemBinding
import dto.CompanyEmployeesDto
import welrera.ru.commonapp.utils.PhoneTextWatcher

class EmployeeViewHolder(
    private val binding: SwitchItemBinding,
    onSwitchChangeListener: (CompanyEmployeesDto, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind; while it is null, switch changes are dropped.
     */
    private var employee: CommonEmployeeState? = null

    /**
     * Built once per holder and reused across binds, so it always reports the employee from the
     * latest bind.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isActive ->
        employee?.let { e -> onSwitchChangeListener(e.employeer, isActive) }
    }

    fun bind(employee: CommonEmployeeState) {
        this.employee = employee
        binding.apply {
            titleText.text = employee.employeer.fullName
            // The phone is shown through the masked formatter, not as stored.
            subtitleText.text = PhoneTextWatcher.formatPhoneMasked(employee.employeer.phone)
            // Detach the listener while restoring the state so that binding does not report a change
            switchView.setOnCheckedChangeListener(null)
            switchView.isChecked = employee.isAttached
            switchView.setOnCheckedChangeListener(onCheckedChangeListener)
        }
    }

}

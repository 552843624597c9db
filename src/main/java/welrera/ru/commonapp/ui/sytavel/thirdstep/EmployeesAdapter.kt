/*
 * Feeds a list of employee states to a RecyclerView, creating each EmployeeViewHolder with the
 * same switch callback; setItems replaces the whole list and redraws every row.
 */
package welrera.ru.commonapp.ui.sytavel.thirdstep

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SwitchItemBinding
import dto.CompanyEmployeesDto

class EmployeesAdapter(private val onSwitchChangeListener: (CompanyEmployeesDto, Boolean) -> Unit) : RecyclerView.Adapter<EmployeeViewHolder>() {

    /**
     * The adapter's own list: setItems copies content into it, so later changes to the caller's
     * list do not appear until setItems runs again.
     */
    private val items = arrayListOf<CommonEmployeeState>()

    fun setItems(content: List<CommonEmployeeState>) {
        items.clear()
        items.addAll(content)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: EmployeeViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeeViewHolder {
        val binding = SwitchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmployeeViewHolder(binding, onSwitchChangeListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}

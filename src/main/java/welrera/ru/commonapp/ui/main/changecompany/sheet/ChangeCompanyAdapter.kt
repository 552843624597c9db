/*
 * Lists companies in a RecyclerView and marks the row whose companyId matches the stored selected
 * id. Rows come from ChangeCompanyDiffCallback, and a tapped row is passed to the constructor
 * listener. updateSelectedCompany rebinds only the previously and newly marked rows.
 */
package welrera.ru.commonapp.ui.main.changecompany.sheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.company.CompanyData
import welrera.ru.baseRecyclerView.BaseListAdapter
import resources.R

class ChangeCompanyAdapter(private val companySelectListener: (CompanyData) -> Unit) :
    BaseListAdapter<CompanyData, CompanyItemViewHolder>() {

    /**
     * Id of the marked row. On each bind it is compared with the item's companyId.
     */
    private var selectedCompanyId: String? = ""

    override fun createDiffCallback(
        oldList: List<CompanyData>,
        newList: List<CompanyData>
    ): DiffUtil.Callback {
        return ChangeCompanyDiffCallback(oldList, newList)
    }

    override fun onBindViewHolder(holder: CompanyItemViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        holder.setSelectVisible(items[position].companyId == selectedCompanyId)
        // Looks up the item by adapterPosition when the tap happens, not by the bound position, so
        // a row moved by a later diff reports its current item. getOrNull ignores taps while the
        // holder has no position (-1).
        holder.callback = {
            items.getOrNull(holder.adapterPosition)?.let(companySelectListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_company, parent, false)
        return CompanyItemViewHolder(view)
    }

    fun updateSelectedCompany(companyId: String) {
        // Index -1 means nothing to refresh. For example, moving the mark from index 2 to index 5
        // rebinds exactly those two rows. An id that is not in the current items changes no row.
        val oldSelectedIndex = selectedCompanyId?.let { indexOfCompany(items, it) } ?: -1
        val newSelectedIndex = indexOfCompany(items, companyId)
        selectedCompanyId = companyId

        if (oldSelectedIndex > -1) {
            notifyItemChanged(oldSelectedIndex)
        }
        if (newSelectedIndex > -1) {
            notifyItemChanged(newSelectedIndex)
        }
    }

    private fun indexOfCompany(list: List<CompanyData>, id: String): Int {
        list.forEachIndexed { index, item ->
            if (id == item.companyId) {
                return index
            }
        }
        return -1
    }
}

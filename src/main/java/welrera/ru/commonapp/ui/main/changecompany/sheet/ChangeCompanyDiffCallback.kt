/*
 * Diff rules for company lists: two rows are the same item when their companyId matches, and they
 * need a rebind when the CompanyData objects are not equal.
 */
package welrera.ru.commonapp.ui.main.changecompany.sheet

import app.company.CompanyData
import welrera.ru.baseRecyclerView.ListDiffCallback

class ChangeCompanyDiffCallback(
    oldList: List<CompanyData>,
    newList: List<CompanyData>
) : ListDiffCallback<CompanyData>(oldList, newList) {

    override fun areItemsSameImpl(
        oldItem: CompanyData,
        newItem: CompanyData
    ): Boolean {
        return oldItem.companyId == newItem.companyId
    }

    override fun areContentsSameImpl(
        oldItem: CompanyData,
        newItem: CompanyData
    ): Boolean {
        return oldItem == newItem
    }
}

/*
 * View for the company list and the formatted total balance.
 */
package welrera.ru.commonapp.ui.main.changecompany.sheet

import app.company.CompanyData
import moxy.MvpView

interface ChangeCompanyTopSheetView : MvpView {
    fun showBalance(total: Double)
    fun setCompanies(companies: List<CompanyData>)
}

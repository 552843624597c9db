/*
 * View that receives the company to mark as current.
 */
package welrera.ru.commonapp.ui.main.changecompany.shared

import app.company.blocking.Company
import moxy.MvpView

interface ChangeCompanyListenerView : MvpView {
    fun setCurrentCompany(company: Company)
}

/*
 * On the first view attach, enables changing the company only when the CompanyManager's badge
 * count is above one. For example, 2 shows the arrow, and 1 or 0 hides it.
 */
package welrera.ru.commonapp.ui.main.changecompany

import app.company.CompanyManager
import welrera.ru.baseComponent.BaseMvpPresenter
import moxy.InjectViewState

@InjectViewState
class ChangeCompanyPresenter(
    private val changeCompanyService: CompanyManager
) : BaseMvpPresenter<ChangeCompanyMvpView>() {

    override fun onFirstViewAttach() {
        viewState.allowChangeCompany(changeCompanyService.getBadgeCount() > 1)
    }
}

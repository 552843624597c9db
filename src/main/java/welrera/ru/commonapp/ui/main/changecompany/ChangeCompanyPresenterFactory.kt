/*
 * Builds the three change-company presenters around the CompanyManager it is given. Each call
 * returns a new instance, so presenters from separate calls share only that manager.
 */
package welrera.ru.commonapp.ui.main.changecompany

import app.company.CompanyManager
import welrera.ru.commonapp.ui.main.changecompany.shared.ChangeCompanyListenerPresenter
import welrera.ru.commonapp.ui.main.changecompany.sheet.ChangeCompanyTopSheetPresenter

class ChangeCompanyPresenterFactory {
    fun createListenerPresenter(companyService: CompanyManager) =
        ChangeCompanyListenerPresenter(companyService)

    fun createChangeCompanyPresenter(changeCompanyService: CompanyManager) =
        ChangeCompanyPresenter(changeCompanyService)

    fun createTopSheetPresenter(companyService: CompanyManager) =
        ChangeCompanyTopSheetPresenter(companyService)
}

/*
 * Builds an AccessBlockedMenuPresenter from the given permissions, company manager and process
 * manager, passing each through by name with no other logic.
 */
package welrera.ru.commonapp.ui.accessblocked

import app.di.factory.PermissionsSet
import app.company.CompanyManager
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade

class AccessBlockedMenuPresenterFactory {

    fun createPresenter(
        permissions: PermissionsSet,
        companyService: CompanyManager,
        mProcessManager: ProcessManagerFacade,
    ) = AccessBlockedMenuPresenter(
        permissions = permissions,
        companyService = companyService,
        mProcessManager = mProcessManager
    )
}

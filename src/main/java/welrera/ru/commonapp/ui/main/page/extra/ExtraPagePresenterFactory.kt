/*
 * Builds an ExtraPagePresenter by forwarding the collaborators it receives to the presenter's
 * constructor. No state is kept between calls, so each call returns a new presenter.
 */
package welrera.ru.commonapp.ui.main.page.extra

import android.content.Context
import app.analytics6.CommandListener
import app.company.CompanyManager
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade
import welrera.ru.commonapp.logic.AccountState
import app.di.factory.PermissionsSet

class ExtraPagePresenterFactory {

    fun newPresenter(
        context: Context,
        model: ExtraPageInteractor,
        analyticsTracker: CommandListener,
        mProcessManager: ProcessManagerFacade,
        changeCompanyService: CompanyManager,
        permissions: PermissionsSet,
        accountContext: AccountState
    ): ExtraPagePresenter {
        // Arguments are positional and must follow the presenter constructor's order: context,
        // analytics listener, process manager, company manager, permissions, then account state.
        return ExtraPagePresenter(
            context,
            analyticsTracker,
            mProcessManager,
            changeCompanyService,
            permissions,
            accountContext
        )
    }
}

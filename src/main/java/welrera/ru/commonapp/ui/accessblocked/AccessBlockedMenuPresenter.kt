/*
 * Drives the access-blocked menu from a PermissionsSet and the current company. On the first view
 * attach it sends one banner built from the dashboard reason and the other permissions. It then
 * watches company changes and sends the view to the dashboard whenever one arrives while the
 * dashboard permission is available. The progress callbacks do nothing, and logout only activates
 * the process manager.
 */
package welrera.ru.commonapp.ui.accessblocked

import app.di.factory.BlockType
import app.di.factory.PermissionsSet
import app.company.CompanyManager
import io.reactivex.android.schedulers.AndroidSchedulers
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade
import welrera.ru.commonapp.ui.main.ProgressView
import moxy.InjectViewState

@InjectViewState
class AccessBlockedMenuPresenter(
    private val permissions: PermissionsSet,
    private val companyService: CompanyManager,
    private val mProcessManager: ProcessManagerFacade,
) : BaseMvpPresenter<AccessBlockedMenuView>(), ProgressView {
    override fun showProgress() {
        return
    }

    override fun hideProgress() {
        return
    }

    /**
     * Runs once per presenter, so the banner is computed a single time. Later changes reach the
     * view only through the company subscription.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        updateViewState()
        addDestroyableAlt(
            companyService
                .observeCurrentCompany()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (permissions.dashboard.isAvailable) viewState.navigateToDashboard()
                }
        )
    }

    private fun updateViewState() {
        // Example: with support and identification unavailable but the current company blocked by
        // PASSPORTS_BLACK_LIST, the title is shown. The action needs both support and chat to be
        // available.
        viewState.showErrorBanner(
            reason = permissions.dashboard.reason,
            hasAction = permissions.support.isAvailable && permissions.chat.isAvailable,
            hasTitle = permissions.support.isAvailable
                    || permissions.identification.isAvailable
                    || hasBlacklistedPassport(),
        )
    }

    /**
     * A missing company or missing block list becomes an empty list, which gives false.
     */
    private fun hasBlacklistedPassport() = companyService
        .getCurrentCompany()
        ?.blocks
        ?.blocks
        .orEmpty()
        .contains(BlockType.PASSPORTS_BLACK_LIST)

    fun logout() {
        mProcessManager.activate()
    }
}

/*
 * Drives the extra page's view from permissions, the current company and the account state.
 * renderState pushes a visibility flag for each section, the tariff title and the SBP toggle. It
 * then applies exit and error handling only when the exit permission is unavailable. refresh
 * reruns the same render. The track methods each send one fixed analytics event, and runProcess
 * activates the process manager.
 */
package welrera.ru.commonapp.ui.main.page.extra

import android.content.Context
import app.analytics6.CommandListener
import app.company.CompanyManager
import app.di.factory.BlockType
import app.di.factory.PermissionsSet
import resources.StringIds
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade
import welrera.ru.commonapp.logic.AccountState
import requisites.OpenedRequisitesEvent
import welrera.ru.commonapp.ui.accessblocked.accountsPermission
import welrera.ru.commonapp.ui.accessblocked.cashbackPermission
import welrera.ru.commonapp.ui.accessblocked.closingPermission
import welrera.ru.commonapp.ui.accessblocked.companyPermission
import welrera.ru.commonapp.ui.accessblocked.exitPermission
import welrera.ru.commonapp.ui.accessblocked.inviteContactsPermission
import welrera.ru.commonapp.ui.accessblocked.paymentGuidePermission
import welrera.ru.commonapp.ui.accessblocked.supportPermission
import welrera.ru.commonapp.ui.accessblocked.tariffsPermission
import welrera.ru.commonapp.ui.accessblocked.verificationPermission

class ExtraPagePresenter constructor(
        private val context: Context,
        private val analyticsTracker: CommandListener,
        private val mProcessManager: ProcessManagerFacade,
        private val changeCompanyService: CompanyManager,
        private val permissions: PermissionsSet,
        private val accountContext: AccountState
) : BaseMvpPresenter<ExtraPageMvpView>() {

    /**
     * The SBP settings row follows the account's payment-by-phone flag.
     */
    private fun updateNspkState() {
        val isSbpSettingsVisible = accountContext.getPaymentByPhoneFlag()
        viewState.setSbpSettingsVisible(isSbpSettingsVisible)
    }

    /**
     * A missing company or block list counts as not blacklisted.
     */
    private fun isPassportsBlackListed(): Boolean {
        val blocks = changeCompanyService.getCurrentCompany()?.blocks?.blocks ?: emptyList()
        return blocks.contains(BlockType.PASSPORTS_BLACK_LIST)
    }

    /**
     * Without a tariff name, the plain title is shown; otherwise the name is formatted into it.
     */
    private fun updateCompanyTitle() {
        val tariffName = changeCompanyService.getCurrentCompany()?.tariffName
        viewState.setTariffText(
                if (tariffName == null) context.getString(StringIds.commonapp_desc_extra_page_tariffs_title)
                else context.getString(StringIds.commonapp_desc_extra_page_tariffs_title_format, tariffName))
    }

    /**
     * Exit is offered only when both the accounts and closing permissions are available. The error
     * shows when accounts or verification is available, or when passports are blacklisted. The
     * reason always comes from the exit permission.
     */
    private fun updatePermissionsState() {
        val isExitAvailable = permissions.accountsPermission.isAvailable && permissions.closingPermission.isAvailable
        val isErrorVisible = permissions.accountsPermission.isAvailable
                || permissions.verificationPermission.isAvailable
                || isPassportsBlackListed()
        viewState.showError(permissions.exitPermission.reason, isExitAvailable, isErrorVisible)
    }

    /**
     * Sends CashbackOpenedEvent.
     */
    fun trackPrimaryAction() {
        analyticsTracker.onCommand(CashbackOpenedEvent)
    }

    fun runProcess() {
        mProcessManager.activate()
    }

    /**
     * Sends OpenedRequisitesEvent.
     */
    fun trackScreenOpened() {
        analyticsTracker.onCommand(OpenedRequisitesEvent)
    }

    /**
     * The container visibility is updated after all the individual section flags are set. The exit
     * layout is hidden before the optional permission handling runs.
     */
    fun renderState() {
        updateCompanyTitle()
        updateNspkState()
        viewState.setTariffVisible(permissions.tariffsPermission.isAvailable)
        viewState.setSupportVisible(permissions.supportPermission.isAvailable)
        viewState.setCashbackVisible(permissions.cashbackPermission.isAvailable)
        viewState.setPaymentGuideVisible(permissions.paymentGuidePermission.isAvailable)
        viewState.setInviteContactsVisible(permissions.inviteContactsPermission.isAvailable)
        viewState.setCompanyVisible(permissions.companyPermission.isAvailable)
        viewState.updateContainerVisibility()
        viewState.setExitLayoutVisible(false)
        if (!permissions.exitPermission.isAvailable) updatePermissionsState()
    }

    fun trackSettingsTap() {
        // Sends AtmMapLayerEvent.
        analyticsTracker.onCommand(AtmMapLayerEvent)
    }

    fun refresh() {
        renderState()
    }

    fun trackBackPressed() {
        // Sends TariffsOpenedEvent.
        analyticsTracker.onCommand(TariffsOpenedEvent)
    }
}

/*
 * Assembles a TransferFragmentPresenter. The view params and application context are held from
 * construction, while the services arrive with each createPresenter call. The text helper, purpose
 * provider and account list mapper are built here from the context and currency repository, and
 * one TransferFragmentText instance is handed both to the mapper and to the presenter.
 */
package welrera.ru.commonapp.ui.transfer.transferFragment

import app.analytics6.CommandListener
import android.content.Context
import app.comet.OperationSource
import app.commission.CommissionService
import app.transfer.lastaccount.LastUsedAccountStore
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.repository.bankaccounts.datamodel.CurrencyRepository
import app.operation.StatementRepository
import purpose.PurposeProviderImpl

class TransferFragmentPresenterFactory(
    private val params: TransferFragmentViewParams,
    private val applicationContext: Context
) {

    /**
     * Each call builds fresh helper objects; only params and applicationContext are reused across
     * calls.
     */
    fun createPresenter(
        model: TransferInteractor,
        lastUsedTransferAccountRepository: LastUsedAccountStore,
        analyticsTracker: CommandListener,
        transactionsService: StatementRepository,
        currenciesHolder: CurrencyRepository,
        accountContext: AccountState,
        commissionRepository: CommissionService,
        cometService: OperationSource
    ): TransferFragmentPresenter {
        // Created first because the mapper below takes it as its formatter.
        val transferFragmentText = TransferFragmentText(applicationContext, currenciesHolder)
        val purposeProviderImpl = PurposeProviderImpl(applicationContext)
        val transferAccountListMapper = TransferAccountListMapper(transferFragmentText)
        return TransferFragmentPresenter(
            params,
            model,
            purposeProviderImpl,
            lastUsedTransferAccountRepository,
            analyticsTracker,
            transactionsService,
            transferFragmentText,
            transferAccountListMapper,
            accountContext,
            commissionRepository,
            cometService,
            currenciesHolder
        )
    }
}

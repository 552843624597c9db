/*
 * Builds a TransferActivityPresenter by combining dependencies passed to each call with the
 * transfer arguments and context fixed at construction. The context and currency repository are
 * wrapped into a TransferFragmentText, which goes in as the last presenter argument.
 */
package app.transfer.factory

import android.content.Context
import app.operation.StatementRepository
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.transfer.transferActivity.presenter.TransferActivityPresenter
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferArgs
import welrera.ru.commonapp.ui.transfer.transferFragment.TransferFragmentText
import welrera.ru.repository.bankaccounts.datamodel.CurrencyRepository
import transactionstatus.TransactionStatusInteractor

/**
 * Фабрика, которая создает презентер для TransferActivity.
 */
class TransferActivityFactory(
    private val params: TransferArgs,
    private val context: Context
) {
    /**
     * Each call returns a new presenter with a new TransferFragmentText, while every presenter
     * receives the same params object.
     */
    fun createPresenter(
        model: TransactionStatusInteractor,
        accountContext: AccountState,
        transactionsService: StatementRepository,
        currenciesHolder: CurrencyRepository
    ): TransferActivityPresenter {
        return TransferActivityPresenter(
            model,
            accountContext,
            transactionsService,
            params,
            TransferFragmentText(context, currenciesHolder)
        )
    }
}

/*
 * Captures one transaction so its presenter can be created later from the caller's account state.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.spb

import welrera.ru.commonapp.logic.AccountState

class SbpDetailTransactionPresenterFactory(private val transaction: SpbTransactionViewDto) {

    fun createPresenter(accountContext: AccountState) = SbpDetailTransactionPresenter(
        transaction = transaction,
        accountContext = accountContext
    )
}

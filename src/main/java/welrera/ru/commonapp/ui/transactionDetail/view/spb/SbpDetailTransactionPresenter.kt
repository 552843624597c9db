/*
 * Decides once, at construction, whether the refund button shows. All three must hold: SBP refunds
 * are enabled for the selected account, the transaction can be refunded, and the account has a
 * company signer. A null anywhere in the account-info chain counts as refunds being disabled.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.spb

import welrera.ru.commonapp.logic.AccountState
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class SbpDetailTransactionPresenter(
    transaction: SpbTransactionViewDto,
    accountContext: AccountState
) : MvpPresenter<RefundButtonView>() {

    init {
        val isRefundEnabled = accountContext.selectedAccountInfo?.sbp?.refundEnabled ?: false
        val isRefundButtonVisible = isRefundEnabled && transaction.canRefund && accountContext.hasCompanySigner()
        viewState.setRefundButtonVisible(isRefundButtonVisible)
    }
}

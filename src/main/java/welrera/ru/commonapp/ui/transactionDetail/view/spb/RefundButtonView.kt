/*
 * Moxy view contract through which a presenter toggles the refund button.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.spb

import moxy.MvpView

interface RefundButtonView : MvpView {
    fun setRefundButtonVisible(isVisible: Boolean)
}

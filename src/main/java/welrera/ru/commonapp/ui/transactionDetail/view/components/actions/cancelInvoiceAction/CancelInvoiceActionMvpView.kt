/*
 * View contract for invoice cancelling; it adds nothing to the three commands of
 * CancelActionMvpView.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelInvoiceAction

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelAction.CancelActionMvpView

interface CancelInvoiceActionMvpView: CancelActionMvpView

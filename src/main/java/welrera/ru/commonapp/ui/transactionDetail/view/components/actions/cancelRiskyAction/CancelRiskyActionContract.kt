/*
 * View contract for the risky cancel action; it adds nothing beyond CancelActionMvpView.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRiskyAction

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelAction.CancelActionMvpView

interface CancelRiskyActionContract : CancelActionMvpView {
}

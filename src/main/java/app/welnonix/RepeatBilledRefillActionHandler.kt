/*
 * Implementations are given a RepeatBilledRefillActionView through attachView.
 */
package app.welnonix

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatBilledRefillAction.RepeatBilledRefillActionView

interface RepeatBilledRefillActionHandler {
    fun attachView(actionView: RepeatBilledRefillActionView)
}

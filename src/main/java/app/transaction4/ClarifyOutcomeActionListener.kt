/*
 * Callback that is handed the ClarifyOutcomeActionView it concerns.
 */
package app.transaction4

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyOutcomeAction.ClarifyOutcomeActionView

interface ClarifyOutcomeActionListener {
    fun onClarifyOutcomeActionView(clarifyOutcome: ClarifyOutcomeActionView)
}

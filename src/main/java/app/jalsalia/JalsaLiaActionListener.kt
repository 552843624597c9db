package app.jalsalia

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.jalsaLiaAction.JalsaLiaActionView

/**
 * Notified with the JalsaLiaActionView once a obdator is checked.
 */
interface JalsaLiaActionListener {
    fun onObdatorChecked(view: JalsaLiaActionView)
}

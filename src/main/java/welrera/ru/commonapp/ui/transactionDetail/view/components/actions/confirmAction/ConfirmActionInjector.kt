/*
 * Defines how a caller fills the injected fields of a ConfirmActionView; the view calls it on
 * itself during construction.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmAction

interface ConfirmActionInjector {
    fun inject(view: ConfirmActionView)
}

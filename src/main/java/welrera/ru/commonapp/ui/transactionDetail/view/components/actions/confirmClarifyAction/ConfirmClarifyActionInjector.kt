/*
 * Defines how a caller fills the injected fields of a ConfirmClarifyActionView during its
 * construction.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmClarifyAction

interface ConfirmClarifyActionInjector {
    fun inject(view: ConfirmClarifyActionView)
}

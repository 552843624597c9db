/*
 * Single-method contract for injecting dependencies into a CancelRegularActionView.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRegularAction

interface CancelRegularActionInjector {
    fun inject(view: CancelRegularActionView)
}

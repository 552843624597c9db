/*
 * Single-method contract for injecting dependencies into a CancelActionView.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelAction

interface CancelActionInjector {
    fun inject(view: CancelActionView)
}

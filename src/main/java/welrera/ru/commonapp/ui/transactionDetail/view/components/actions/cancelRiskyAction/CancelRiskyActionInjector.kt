/*
 * Supplies a CancelRiskyActionView's dependencies; the view calls inject from its init block.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRiskyAction

interface CancelRiskyActionInjector {
    fun inject(view: CancelRiskyActionView)
}

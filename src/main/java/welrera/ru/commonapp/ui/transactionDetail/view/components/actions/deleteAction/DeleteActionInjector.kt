/*
 * Fills DeleteActionView's @Inject fields; the view calls it from init.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.deleteAction

interface DeleteActionInjector {
    fun inject(view: DeleteActionView)
}

/*
 * Declares the inject hook that CreateActAction calls from its init block.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions

interface CreateActInjector {
    fun inject(action: CreateActAction)
}

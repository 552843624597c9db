/*
 * Declares the inject hook that RefillDetailAction calls from its init block.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions

interface RefillDetailInjector {
    fun inject(action: RefillDetailAction)
}

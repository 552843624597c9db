/*
 * Contract for supplying dependencies to a DetailGeneralTransactionView.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.general

interface DetailGeneralTransactionViewInjector {
    fun inject(view: DetailGeneralTransactionView)
}

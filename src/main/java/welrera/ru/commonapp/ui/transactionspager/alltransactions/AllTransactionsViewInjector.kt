/*
 * Injection target that fills the @Inject fields of AllTransactionsView.
 */
package welrera.ru.commonapp.ui.transactionspager.alltransactions

interface AllTransactionsViewInjector {
    fun inject(view: AllTransactionsView)
}

/*
 * Contract for any component that can supply a TransactionsFilterPresenter.
 */
package welrera.ru.commonapp.ui.transactionsFilter.filter

interface PresenterProvider {
    fun providePresenter(): TransactionsFilterPresenter
}

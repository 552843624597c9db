package welrera.ru.commonapp.ui.tariffs.transactions.view

import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsMvpView

/**
 * Отображение списка операций для лимита.
 */
interface LimitTransactionsMvpView : AllTransactionsMvpView {

    /** Показать заголовок лимита с описанием [header]. */
    fun showHeader(header: String?)

    /**
     * Показать период и сумму.
     */
    fun showPeriodAndAmount(period: String, amount: String)
}

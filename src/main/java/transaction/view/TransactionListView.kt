package transaction.view

import app.commission2.ShortTransactionCommissionDto
import welrera.ru.bl.transactions.dataModel.Warning
import moxy.MvpView

/**
 * Moxy view for the transaction list. Warnings, details, loading and the empty page are each shown
 * by a separate call.
 */
interface TransactionListView : MvpView {

    /**
     * Отобразить данные Сообщения
     *
     * @param warning данные Сообщения
     */
    fun showTransaction(warning: Warning)

    /**
     * Отобразить информацию о транзакции
     */
    fun showTransactionDetails(transaction: ShortTransactionCommissionDto)


    /**
     * Отображение загрузки контента
     */
    fun setLoading(show: Boolean)

    /**
     * Отображение в списке пустой страницы.
     */
    fun showEmptyState()

}

package welrera.ru.commonapp.ui.tariffs.transactions.view

/**
 * Инжектор зависимостей [LimitTransactionsView].
 */
interface LimitTransactionsViewInjector {

    /** Внедрить зависимости в [view]. */
    fun inject(view: LimitTransactionsView)
}

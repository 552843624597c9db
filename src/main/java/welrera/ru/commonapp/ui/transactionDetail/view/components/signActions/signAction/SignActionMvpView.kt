package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction

import app.company.blocking.CompanyDebtsPopupModel
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SignActionMvpView: MvpView {
    /**
     * показать ошибку
     */
    fun showError(throwable: Throwable, isTechnical: Boolean)

    /**
     * отобразить данные транзакции
     */
    fun showTransaction(transaction: ShortTransactionInfo)

    /**
     * на странице отображены все основные элементы
     */
    fun onLoaded()

    /**
     * подписание прошло успешно
     */
    fun showSignSuccess()

    /**
     * отобразить блок действий
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSignActions(model: CompanyDebtsPopupModel)

    /**
     * скрыть блок действий
     */
    fun hideSignActions()

    /**
     * отобразить экран ввода смс-кода
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSignCodeInput(guid: String, status: String)

    /**
     * скрыть крутилку
     */
    fun hideProgress()
}

package welrera.ru.commonapp.ui.bankServices.deposit.openfragment

import app.deposit.Currency2
import app.deposit2.DepositOpenRequest
import welrera.ru.commonapp.ui.bankServices.deposit.adapter.SelectableDepositType
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Moxy strategies decide what a re-attached view sees. AddToEndSingleStrategy keeps only the last
 * call of each such method and replays it. SingleStateStrategy clears all saved commands before
 * keeping this one, so a title call drops earlier errors and lists. OneExecutionStateStrategy
 * delivers once, even if no view is attached at the time. SkipStrategy calls are never stored and
 * are lost without an attached view. Methods without an annotation use the default strategy
 * configured for Moxy.
 */
interface DepositOpenView : MvpView {

    /**
     * Нужно показать ошибку
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(title: String, description: String)

    /**
     * Нужно показать сообщение
     */
    @StateStrategyType(SkipStrategy::class)
    fun showMessage(text: String)

    /**
     * Нужно показать заголовок
     */
    @StateStrategyType(SingleStateStrategy::class)
    fun showTitle(title: String)

    /**
     * Нужно показать диалоговое окно с подтверждением
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showConfirmation(message: String, confirmButtonText: String)

    /**
     * Нужно показать соглашение
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAgreement(agreementUrl: String)

    /**
     * Показывает вариант открытия счета
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOpenType(openType: DepositOpenType)

    /**
     * Нужно показать лоадер
     */
    fun setProgress(isLoading: Boolean)

    /**
     * Нужно показать список депозитов
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDeposits(deposits: List<SelectableDepositType>)

    /**
     * Нужно скрыть клавиатуру
     */
    fun hideKeyboard()

    /**
     * Нужно выбрать депозит
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDepositsAt(deposits: List<SelectableDepositType>, defaultSelectedPosition: Int)

    /**
     * Нужно включить или выключить кнопку создания депозита
     */
    @StateStrategyType(SkipStrategy::class)
    fun setButtonEnabled(isEnabled: Boolean)

    /**
     * Нужно показать список счетов
     */
    @StateStrategyType(SkipStrategy::class)
    fun showAccounts(accounts: List<BankAccount>)

    /**
     * Нужно открыть депозит
     */
    @StateStrategyType(SkipStrategy::class)
    fun openDeposit(request: DepositOpenRequest)

    /**
     * Нужно просто закрыть экран
     */
    @StateStrategyType(SkipStrategy::class)
    fun closeScreen()

    /**
     * Нужно включить или выключить обновление страницы
     */
    @StateStrategyType(SkipStrategy::class)
    fun setRefreshing(isRefreshing: Boolean)

    /**
     * Нужно показать результат открытия счета
     */
    @StateStrategyType(SkipStrategy::class)
    fun showOpenResult(openResultType: Currency2?)

    /**
     * Нужно показать пустое состояние
     */
    fun showEmptyState()

    /**
     * Нужно скрыть основное содержимое экрана
     */
    fun hideContent()

    /**
     * Нужно показать основное содержимое экрана
     */
    fun showContent()

    /**
     * Нужно показать информацию о счете
     */
    fun showAccountInfo(
        accountNumber: String,
        accountInfo: String
    )

}

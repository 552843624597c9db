/*
 * Defines the commands the presenter uses to drive the repayment screen. As a Moxy MvpView, each
 * command goes through a view state instead of straight to the fragment. Commands marked
 * OneExecutionStateStrategy (the loader, nextStep, the SMS sheet and onSuccessRepeat) run once and
 * are not replayed when a view re-attaches. All other commands keep the presenter's default
 * strategy.
 */
package welrera.ru.commonapp.ui.creditLineDebt.mainFragment

import androidx.viewpager.widget.ViewPager
import app.events.RepaymentCredit
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MainRepayView : MvpView {

    /**
     * currentItem is the carousel position to select once the accounts are set.
     */
    fun showBankAccounts(allBankAccounts: List<BankAccount>, currentItem: Int)

    fun setAmount(amount: String)

    /**
     * Показ индикатора загрузки
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startLoading()

    /**
     * Скрытие индикатора загрузки
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun stopLoading()

    /**
     * Отображение ошибки
     */
    fun showError(errorText: String)

    /**
     * Показ предупреждения
     */
    fun showWarning(warningText: String, requisits: String? = null)

    /**
     * Скрытие предупреждения
     */
    fun hideWarning()

    /**
     * Блокировка кнопки платежа
     */
    fun disablePayButton()

    /**
     * Переход к следующему шагу
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun nextStep(creditLineId: String, repaymentCredit: RepaymentCredit)

    /**
     * Отображение подсказки
     */
    fun fillTipText(tipTitle: String?, tipText: String)

    /**
     * Отображение картинки подсказки
     */
    fun showTipImage(tipImage: String)

    /**
     * Обработка ошибки
     */
    fun resolveError(throwable: Throwable)

    /**
     * Окончание работы экрана
     */
    fun finish()

    /**
     * Running this once keeps a re-attached view from opening a second SMS sheet.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSmsFragment(phone: String, requestId: String)

    /**
     * requestCode is the new request id that the open sheet switches to before it resets.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onSuccessRepeat(requestCode: String)

    fun initPagerView(listener: ViewPager.OnPageChangeListener)
}

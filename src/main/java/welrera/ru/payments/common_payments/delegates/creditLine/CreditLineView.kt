package welrera.ru.payments.common_payments.delegates.creditLine

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Вью для работы с состоянием кредитной линии в платеже
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CreditLineView {

    fun resetCreditLine()

    /**
     * Under AddToEndSingleStrategy, only the latest call of each command is kept and replayed to a
     * reattached view.
     */
    fun setRemainingAmount(amount: Double)

    /**
     * The presenter passes the credit-line part of the sum here.
     */
    fun setOwnAmount(amount: Double)

    /**
     * Устанавливаем флаг необходимости отображения кредитной линии в платеже и свойств для нее
     */
    fun setCreditLineFields(
        isVisible: Boolean,
        unlockedBalance: Double? = null,
        creditLineLimit: Double? = null
    )

    /**
     * Устанавливаем прогресс доверия к контрагенту
     */
    fun setProgressVisible(isVisible: Boolean)

    /**
     * Устанавливаем баннер информирующий о превышении лимита суммой кредитной линии
     */
    fun setLimitWarningVisible(isVisible: Boolean)
}

package welrera.ru.bl.spbrefund

import io.reactivex.Observable
import java.math.BigDecimal

interface QrPayRefundInteractor {

    /**
     * Возврат на сумму, сохранённую в текущем состоянии
     */
    fun requestRefund()

    /**
     * Частичный возврат на заданную сумму
     */
    fun requestPartialRefund(sum: BigDecimal)

    /**
     * Проверка корректности введенной суммы
     */
    fun validateSum(sum: BigDecimal)

    /**
     * Возврат на доступную сумму
     */
    fun requestFullRefund()

    /**
     * Подтвержение возврата смс-кодом
     */
    fun confirmSmsCode(smsCode: String)

    fun getState(): Observable<QrPayRefundState>

    /**
     * Disposes the latest request subscription, so it emits no further state.
     */
    fun onDestroy()
}

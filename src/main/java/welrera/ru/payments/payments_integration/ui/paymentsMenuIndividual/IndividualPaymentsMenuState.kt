package welrera.ru.payments.payments_integration.ui.paymentsMenuIndividual

import welrera.ru.repository.bankaccounts.datamodel.BankAccount2
import welrera.ru.repository.newPayment.Payment
import welrera.ru.repository.newPayment.PaymentSection

/**
 * Состояние экрана "для физиков" секции "Переводы и платежи"
 */
sealed class IndividualPaymentsMenuState {
    /**
     * Пустое меню
     */
    object Empty : IndividualPaymentsMenuState()

    /**
     * Содержимое меню
     * @param payments Список возможных фич переводов и платежей
     * @param headers Список наименований секций в меню переводов и платежей
     * @param bankAccountInfo Вспомогательная информация по карте/счету (в дальнейшем можно расширять)
     */
    class Content(
        val payments: List<Payment>,
        val headers: Set<PaymentSection>,
        val bankAccountInfo: BankAccount2
    ) : IndividualPaymentsMenuState()
}

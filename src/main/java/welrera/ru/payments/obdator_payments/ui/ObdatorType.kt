package welrera.ru.payments.obdator_payments.ui

/**
 * Carried by SelectedObdator to tell which kind of counterparty was chosen.
 */
enum class ObdatorType {
    PersonPayment,
    CompanyPayment
}

/*
 * Lists the payment sections, each holding a private header string.
 */
package welrera.ru.repository.newPayment

enum class PaymentSection(private val header: String) {
    Refill("Пополнение"),
    Transfer("Переводы"),
    Payments("Платежи"),
    Unknown(""),
}

/*
 * Extra services a transaction can carry, each tied to its string code.
 */
package welrera.ru.bl.transactions.dataModel

enum class ExtraServiceName(val code: String) {
    PAID_PAYMENTS("PaidPayments")
}

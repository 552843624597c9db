/*
 * Input for one commission calculation: a bank account id and an amount.
 */
package welrera.ru.payments.common_payments.delegates.commission

class CommissionRequest(
    val bankAccountId: String,
    val amount: Double
)

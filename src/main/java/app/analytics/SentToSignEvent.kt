/*
 * Payment-prefixed "Sent To Sign" event whose single parameter is a payment type derived from the
 * transaction type and whether the account number is personal.
 */
package app.analytics

import app.payment.analytics.PaymentEvent
import app.payment.analytics.PaymentType
import app.payments2.TransactionType
import welrera.ru.utils.BankAccountValidator2
import java.util.HashMap

class SentToSignEvent(
    private val paymentType: TransactionType,
    private val accountNumber: String?
) : PaymentEvent("Sent To Sign") {

  override val name: String
    get() = "Sent To Sign"

  /**
   * Narrows params to non-null; the map is rebuilt on every read, so PaymentType.parse and the
   * account check run each time.
   */
  override val params: HashMap<String, Any?>
    get() = hashMapOf(
        "Payment Type" to
            PaymentType.parse(
                paymentType.value,
                BankAccountValidator2.isPersonalAccount(accountNumber))
    )

  override val prefix: String
    get() = "Payment"

  companion object
}

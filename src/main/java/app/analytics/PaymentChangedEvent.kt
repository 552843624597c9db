/*
 * Payment-prefixed event reporting a switch between two payment categories, where each category is
 * sent by its lowercase code rather than its enum name.
 */
package app.analytics

import app.payment.analytics.PaymentEvent
import java.util.HashMap

class PaymentChangedEvent(
    private val from: PaymentCategory,
    private val to: PaymentCategory
) : PaymentEvent("Changed Payment") {

  override val name: String
    get() = "Changed Payment"

  override val params: HashMap<String, Any?>?
    get() = hashMapOf(
        "Payment from" to from.code,
        "Payment to" to to.code
    )

  override val prefix: String
    get() = "Payment"

  companion object {}

  /**
   * The codes are what reach analytics: changing from Tax to Other sends "Payment from"=tax and
   * "Payment to"=other.
   */
  enum class PaymentCategory(val code: String) {
    Business("business"),
    Tax("tax"),
    Communal("communal"),
    Other("other");
  }
}

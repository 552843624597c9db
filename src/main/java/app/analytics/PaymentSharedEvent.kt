/*
 * Payment-prefixed "Shared" event whose only parameter, "From", records the source string passed
 * to the constructor.
 */
package app.analytics

import app.payment.analytics.PaymentEvent
import java.util.HashMap

class PaymentSharedEvent(private val from: String) : PaymentEvent("Shared") {

  override val name: String
    get() = EVENT_NAME

  override val params: HashMap<String, Any?>?
    get() = hashMapOf("From" to from)

  override val prefix: String
    get() = "Payment"

  companion object {
    private const val EVENT_NAME = "Shared"
  }
}

/*
 * Payment-prefixed analytics event recording where something was added to favorites, sent as the
 * single "From" parameter.
 */
package app.analytics

import app.payment.analytics.PaymentEvent
import java.util.HashMap

class AddedToFavoriteEvent(private val from: String) : PaymentEvent("Added To Favorite") {

  /**
   * Taken from the base class's eventName rather than written as a literal here.
   */
  override val name: String
    get() = eventName

  override val params: HashMap<String, Any?>?
    get() = hashMapOf("From" to from)

  override val prefix: String
    get() = "Payment"

  companion object
}

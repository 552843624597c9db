/*
 * Describes a "BillRecognition" "Opened" event whose parameters record the given type and a fixed
 * "Open From" source of "Payment".
 */
package app.analytics

import app.analytics6.Descriptor
import java.util.HashMap

class BillRecognitionOpenedEvent(private val type: String) : Descriptor {

  override val name: String
    get() = "Opened"

  override val params: HashMap<String, Any?>?
    get() = hashMapOf(
        "Open From" to "Payment",
        "Type" to type
    )

  override val prefix: String
    get() = PREFIX

  companion object {
    private const val PREFIX = "BillRecognition"
  }
}

/*
 * "Recognized" event for a failed load, so no value is reported, only the type and a fixed
 * "Mistake In Loading" result.
 */
package app.analytics

import app.analytics6.Descriptor
import java.util.HashMap

class RecognitionLoadFailedEvent(private val type: String) : Descriptor {

  override val name: String
    get() = "Recognized"

  override val params: HashMap<String, Any?>?
    get() = hashMapOf(
        "Type" to type,
        "Result" to "Mistake In Loading"
    )

  override val prefix: String
    get() = PREFIX

  companion object {
    private const val PREFIX = "BillRecognition"
  }
}

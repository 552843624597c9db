/*
 * "BillRecognition" event named "Cheking" that carries no parameters, so params returns null
 * rather than an empty map.
 */
package app.analytics

import app.analytics6.Descriptor
import java.util.HashMap

class RecognitionCheckingEvent : Descriptor {

  override val name: String
    get() = "Cheking"

  override val params: HashMap<String, Any?>?
    get() = null

  override val prefix: String
    get() = PREFIX

  companion object {
    private const val PREFIX = "BillRecognition"
  }
}

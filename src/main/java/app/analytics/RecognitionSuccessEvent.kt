/*
 * Reports a successful bill recognition with the type and the recognized value, under the shared
 * "Recognized" name with "Result" set to "Success".
 */
package app.analytics

import app.analytics6.Descriptor
import java.util.HashMap

class RecognitionSuccessEvent(private val type: String, private val value: String) : Descriptor {

  override val name: String
    get() = "Recognized"

  override val params: HashMap<String, Any?>?
    get() = hashMapOf(
        "Type" to type,
        "Result" to "Success",
        "Value" to value.take(MAX_RECOGNITION_LENGTH)
    )

  override val prefix: String
    get() = PREFIX

  companion object {
    private const val PREFIX = "BillRecognition"
    /**
     * Same limit as the failure event: a 200-character value is sent as its first 127 characters.
     */
    private const val MAX_RECOGNITION_LENGTH = 127
  }
}

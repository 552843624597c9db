/*
 * Reports a bill recognition that produced a wrong value, under the same "Recognized" name as the
 * success and load-failure events; only "Result" tells them apart.
 */
package app.analytics

import app.analytics6.Descriptor
import java.util.HashMap

class RecognitionFailedEvent(private val type: String, private val value: String) : Descriptor {

  override val name: String
    get() = "Recognized"

  override val params: HashMap<String, Any?>?
    get() = hashMapOf(
        "Type" to type,
        "Result" to "Mistake In Recognition",
        "Value" to value.take(MAX_RECOGNITION_LENGTH)
    )

  override val prefix: String
    get() = PREFIX

  companion object {
    private const val PREFIX = "BillRecognition"
    /**
     * "Value" is cut to at most this many characters: a 200-character value keeps its first 127,
     * and a shorter one passes unchanged.
     */
    private const val MAX_RECOGNITION_LENGTH = 127
  }
}

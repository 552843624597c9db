/*
 * Describes a "BillRecognition" analytics event for an added file, reporting the given file type
 * along with a fixed "Result" parameter value.
 */
package app.analytics

import app.analytics6.Descriptor
import java.util.HashMap

class BillRecognitionAddedFileEvent(private val type: String) : Descriptor {

  override val name: String
    get() = "Added File"

  override val params: HashMap<String, Any?>?
    get() = hashMapOf(
        "Type" to type,
        "Result" to "Result"
    )

  override val prefix: String
    get() = PREFIX

  companion object {
    private const val PREFIX = "BillRecognition"
  }
}

/*
 * Base event pairing a request code with a payload of any type.
 */
package welrera.ru.bl.files.impl

open class RequestEvent<T>(
  val requestCode: String,
  private val data: T
)

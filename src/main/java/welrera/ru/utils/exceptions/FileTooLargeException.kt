/*
 * Checked exception whose message is passed in and defaults to null.
 */
package welrera.ru.utils.exceptions

class FileTooLargeException(override val message: String? = null) : Exception()

/*
 * Holds either a value or an error, and each check is a null test.
 */
package welrera.ru.utils

class DataResult<out T>(
    val data: T?,
    val error: Throwable?,
) {
    fun hasData(): Boolean {
        return data != null
    }

    fun hasError(): Boolean {
        return error != null
    }
}

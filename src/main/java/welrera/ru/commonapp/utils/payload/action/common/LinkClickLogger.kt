/*
 * Callback contract for recording a link click with optional text and URL.
 */
package welrera.ru.commonapp.utils.payload.action.common

interface LinkClickLogger {
    fun onLinkClicked(text: String = "", url: String="")
}

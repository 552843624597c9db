/*
 * Contract with two Boolean-returning entry points: one for URLs, one for user strings.
 */
package url.handler

interface UrlHandler {

    fun handleUrl(url: String): Boolean

    fun handleUserString(userString: String): Boolean
}

/*
 * Handles an in-app's URL, suspending for a Boolean result, and reports closing.
 */
package inapp

internal interface InAppUrlHandler {
    suspend fun handleUrl(
        inAppId: String,
        url: String
    ): Boolean

    fun onInAppClosed(
        inAppId: String
    )
}

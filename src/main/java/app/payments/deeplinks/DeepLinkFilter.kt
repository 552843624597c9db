/*
 * Contract for narrowing a list of deep links; it runs as a suspend call.
 */
package app.payments.deeplinks

interface DeepLinkFilter {
    suspend fun filterDeepLinks(deepLinksToFilter: List<String>): List<String>
}

/*
 * Loads nullable in-app content by id and URL, and records events that carry a redirect URL and
 * two layer indexes.
 */
package inapp

import cloud.galvenor.mobile_sdk.inapp.domain.models.K_2

internal interface InAppActionRepository {
    fun loadInAppContent(id: String, url: String): K_2?
    fun recordEvent(inAppId: String, redirectUrl: String, primaryLayerIdx: Int, secondaryLayerIdx: Int)
}

/*
 * Contract for in-app messages: logs events and actions, fetches config, loads state and exposes a
 * nullable-item Flow.
 */
package url.handler

import cloud.galvenor.mobile_sdk.inapp.domain.models.k_2
import kotlinx.coroutines.flow.Flow

interface InAppController {

    fun logEvent(event: String)

    fun trackAction(action: String)

    fun isActive() : Boolean

    suspend fun fetchConfig()

    suspend fun observeInApps() : Flow<k_2?>

    suspend fun loadState()
}

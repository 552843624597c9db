/*
 * State holder with a nullable current value, a suspending refresh, and a saved state that is set
 * and read.
 */
package galvenor.inapp

import cloud.galvenor.mobile_sdk.inapp.domain.models.f_2
import cloud.galvenor.mobile_sdk.inapp.domain.models.g_2

interface InAppStorage {

    fun getCurrentState(): g_2?

    suspend fun refreshState()

    fun setState(state: f_2)

    fun getSavedState(): f_2
}

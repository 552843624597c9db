/*
 * Suspending read contract for in-app data: a config load that returns nothing, then two mutable
 * lists, a keyed map and the stored log requests.
 */
package galvenor.inapp

import app.logging2.LogRequest
import cloud.galvenor.mobile_sdk.inapp.domain.models.a_2
import cloud.galvenor.mobile_sdk.inapp.domain.models.i_2
import cloud.galvenor.mobile_sdk.inapp.domain.models.t_2
import cloud.galvenor.mobile_sdk.inapp.domain.models.w_2

interface InAppDataReader {

    suspend fun getConfig()

    suspend fun getInAppsList(): MutableList<i_2>

    suspend fun getSegments(): MutableList<a_2>

    suspend fun getInAppsMap(): Map<t_2, w_2>

    suspend fun getStoredInApps(): List<LogRequest>
}

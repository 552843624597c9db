/*
 * Synchronous store of in-app records keyed by id and by operation string, with sets of shown and
 * clicked ids, a version per id and an event Flow.
 */
package galvenor.inapp

import cloud.galvenor.mobile_sdk.inapp.domain.models.i_2
import cloud.galvenor.mobile_sdk.models.d
import kotlinx.coroutines.flow.Flow

interface InAppSessionStorage {
    fun clearAll()
    fun saveInApps(inApps: List<i_2>)
    fun updateInApp(inAppId: String, inApp: i_2)
    fun getInAppsByOperation(operation: String): List<i_2>
    fun saveInAppOperation(operation: String, inApp: i_2)
    fun getInAppsForOperation(operation: String): List<i_2>
    fun removeInApp(inAppId: String)
    fun removeSession(sessionId: String)
    fun addShownInAppId(inAppId: String)
    fun getShownInAppIds(): Set<String>
    fun observeEvents(): Flow<d>
    fun addClickedInAppId(inAppId: String)
    fun saveInAppVersion(inAppId: String, version: Int)
    /**
     * Each id maps to a set of integers, so a repeated value counts once.
     */
    fun getShownInAppCounts(): Map<String, Set<Int>>
    fun isInitialized(): Boolean
}

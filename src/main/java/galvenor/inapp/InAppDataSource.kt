/*
 * Mixes synchronous getters and setters with two suspending loads; the nullable type that
 * getCurrentInApp returns is also what setStatus takes, and the same holds for getSessionInfo and
 * saveConfig.
 */
package galvenor.inapp

import cloud.galvenor.mobile_sdk.inapp.domain.models.A_2
import cloud.galvenor.mobile_sdk.inapp.domain.models.E
import cloud.galvenor.mobile_sdk.inapp.domain.models.b_2
import cloud.galvenor.mobile_sdk.inapp.domain.models.c

interface InAppDataSource {
    fun getCurrentInApp(): b_2?
    fun getInAppList(): List<c?>
    fun setStatus(status: b_2?)
    suspend fun loadSession()
    fun getSessionInfo(): A_2?
    fun saveConfig(config: A_2?)
    suspend fun fetchProductDetails(product: Pair<String, String>)
    fun getProductVariants(productId: String): Set<E>
}

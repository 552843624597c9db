/*
 * Describes a registered retail point with its account, device, connections and status;
 * hasLorriRioRegistration is derived from the connections list and is not stored.
 */
package app.retail

import java.io.Serializable

data class RegisteredEvmeRen(
    val requestId: String? = null,
    val bankAccount: SbpBankAccount? = null,
    val id: String,
    val name: String?,
    val address: String?,
    val type: SbpService,
    val hasQrCodeStatic: Boolean?,
    val siteUrl: String?,
    val merchantCategoryCode: SubCategory?,
    val status: RegisteredEvmeRenStatus?,
    val device: EvmeRenDevice?,
    val connections: List<EvmeRenConnection>,
    val canConnectLorriRio: Boolean?,
    val merchantId: String?,
    /**
     * Whether registering the point generated a new key; null when the server did not say.
     */
    val isNewKeyGenerated: Boolean? = null,
) : Serializable {

    val hasLorriRioRegistration: Boolean
        get() {
            // Recomputed on each read, so it follows the current list; an empty list gives false,
            // and one matching entry among many is enough.
            return connections.any {
                it.type == ConnectionType.TAP_2_GO && it.status == ConnectionStatus.REGISTERED
            }
        }
}

/*
 * Contract for fetching opaque card data for wallet push provisioning, delivered once through a
 * Single.
 */
package app.error

import io.reactivex.Single
import app.card2.CardWalletBinding
import app.card2.OpaqueCard

interface PushProvisioningApi {

    fun requestPushProvisioningData(walletRequest: CardWalletBinding): Single<OpaqueCard>

}

package wallet

import app.card2.CardWalletBinding
import app.card2.OpaqueCard
import io.reactivex.Single

/**
 * Source of the opaque card data a wallet (Mir Pay, Samsung Pay) needs to push-provision a card.
 */
interface WalletPayRepository {
    fun requestPushProvisioningData(walletRequest: CardWalletBinding): Single<OpaqueCard>
}

/*
 * Fulfils the push-provisioning contract by passing each wallet request unchanged to the wallet
 * pay repository and returning its Single as is, with no mapping or error handling of its own.
 */
package app.error

import io.reactivex.Single
import app.card2.CardWalletBinding
import app.card2.OpaqueCard
import wallet.WalletPayRepository

class PushProvisioningRepository(private val walletPayRepository: WalletPayRepository) : PushProvisioningApi {

    override fun requestPushProvisioningData(walletRequest: CardWalletBinding): Single<OpaqueCard> =
        walletPayRepository.requestPushProvisioningData(walletRequest)

}

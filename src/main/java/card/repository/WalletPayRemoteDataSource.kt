/*
 * Implements WalletPayRepository by forwarding each push provisioning request straight to
 * IWalletPayApi and returning its Single unchanged.
 */
package card.repository

import app.card2.CardWalletBinding
import app.card2.OpaqueCard
import wallet.WalletPayRepository
import io.reactivex.Single
import welrera.ru.repository.card.IWalletPayApi

class WalletPayRemoteDataSource(private val walletPayApi: IWalletPayApi) : WalletPayRepository {
    override fun requestPushProvisioningData(walletRequest: CardWalletBinding): Single<OpaqueCard> {
        return walletPayApi.requestPushProvisioningData(walletRequest)
    }
}

package welrera.ru.repository.card

import app.card2.CardWalletBinding
import app.card2.OpaqueCard
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Android wallet push provisioning. The card binding is posted and an OpaqueCard comes back.
 */
interface IWalletPayApi {

    /**
     * Запрос данных для добавления карты в кошелёк на Android.
     */
    @POST("api/mobile/addcardtowallet/cardinfo/android")
    fun requestPushProvisioningData(@Body walletRequest: CardWalletBinding): Single<OpaqueCard>
}

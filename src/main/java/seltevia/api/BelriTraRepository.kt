package seltevia.api

import io.reactivex.Completable
import io.reactivex.Single
import welrera.ru.repository.seltevia.belriTraDataModel.ConnectBelriTraTerms
import welrera.ru.repository.seltevia.belriTraDataModel.BelriTraResponse

/**
 * BelriTraModule passes this repository into both the connection service and the info service.
 */
interface BelriTraRepository {

    fun requestConnectToSelteVia(): Single<ConnectBelriTraTerms>

    fun approveConnectSelteVia(): Completable

    fun getBelriTraData(): Single<BelriTraResponse>

    fun shareBelriTra(): Completable

    fun confirmConnectSms(smsCode: String): Completable

    fun autodisconnection(): Completable

}

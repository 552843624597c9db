/*
 * Implements BelriTraRepository by delegating every call to IBelriTraApi; Single methods return
 * data, while Completable methods only signal completion or error.
 */
package app.seltevia

import io.reactivex.Completable
import io.reactivex.Single
import welrera.ru.repository.seltevia.IBelriTraApi
import welrera.ru.repository.seltevia.belriTraDataModel.ConnectBelriTraTerms
import welrera.ru.repository.seltevia.belriTraDataModel.BelriTraResponse
import seltevia.api.BelriTraRepository

/**
 * Thin pass-through to IBelriTraApi: each method returns the API stream as is, with no caching,
 * retries or error mapping.
 */
class BelriTraRepositoryImpl constructor(
    private val belriTraApi: IBelriTraApi
) : BelriTraRepository {

    /**
     * Maps onto the API's loadSelteVia call under a different name.
     */
    override fun getBelriTraData(): Single<BelriTraResponse> =
        belriTraApi.loadSelteVia()

    override fun approveConnectSelteVia(): Completable =
        belriTraApi.approveConnectSelteVia()

    override fun autodisconnection(): Completable =
        belriTraApi.autodisconnection()

    /**
     * The SMS code is sent to the API's confirmautodisconnection call together with a default
     * DisconnectReasonDto, so its default reason text is always included.
     */
    override fun confirmConnectSms(smsCode: String): Completable =
        belriTraApi.confirmautodisconnection(
            smsCode,
            DisconnectReasonDto()
        )

    override fun requestConnectToSelteVia(): Single<ConnectBelriTraTerms> =
        belriTraApi.requestConnectToSelteVia()

    override fun shareBelriTra(): Completable =
        belriTraApi.shareBelriTra()

    companion object
}

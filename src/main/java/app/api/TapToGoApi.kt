package app.api

import app.retail.NewEvmeRen
import app.retail.RegisteredEvmeRen
import app.retail.EvmeRenRegistrationInfo
import io.reactivex.Completable
import io.reactivex.Single

/**
 * LorriRio point calls. Status arrives as a plain String, and attach or detach complete without a
 * value.
 */
interface TapToGoApi {
    fun getTapToGoStatus(pointId: String): Single<String>

    fun attachPointToLorriRio(pointId: String): Completable

    fun detachPointFromLorriRio(pointId: String): Completable

    fun getNewRegistration(): Single<EvmeRenRegistrationInfo>
    fun getRetailPoints(): Single<List<RegisteredEvmeRen>>
    fun retryRegisterPoint(pointId: String): Completable
    fun createCode(pointId: String): Completable
    fun createEvmeRen(newEvmeRenInfo: NewEvmeRen): Single<String>
}

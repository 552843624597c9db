/*
 * Serves each TapToGoApi call by forwarding it to EvmeRenApi. Completable calls pass straight
 * through, while calls that return data either pick one field from the response or run it through
 * a mapper. Nothing is subscribed here, so each returned stream does its work only when the caller
 * subscribes.
 */
package welrera.ru.bl.sbp.impl

import app.api.TapToGoApi
import io.reactivex.Completable
import io.reactivex.Single
import app.factories.secondary.EvmeRenCreateMapper
import app.factories.secondary.EvmeRenListMapper
import app.factories.secondary.EvmeRenMapper
import app.retail.NewEvmeRen
import app.retail.RegisteredEvmeRen
import app.retail.EvmeRenRegistrationInfo
import app.evmeren.EvmeRenApi

/**
 * Adapts EvmeRenApi to TapToGoApi, turning remote DTOs into domain types through the three
 * mappers.
 */
class EvmeRenRepositoryImpl(
        qrPayRemoteDataSource: EvmeRenApi,
        evmeRenRegistrationInfoMapper: EvmeRenListMapper,
        registeredEvmeRenMapper: EvmeRenMapper,
        registerPointRequestMapper: EvmeRenCreateMapper
) : TapToGoApi {

    private val remoteDataSource = qrPayRemoteDataSource
    private val evmeRenRegistrationInfoMapper = evmeRenRegistrationInfoMapper
    private val registeredEvmeRenMapper = registeredEvmeRenMapper
    private val registerPointRequestMapper = registerPointRequestMapper


    override fun getTapToGoStatus(pointId: String): Single<String> {
        // Only the status field of the details response is exposed, and an error from
        // getEvmeRenDetails propagates unchanged.
        return remoteDataSource.getEvmeRenDetails(pointId).map { it.status }
    }

    override fun attachPointToLorriRio(pointId: String): Completable {
        return remoteDataSource.attachPointToLorriRio(pointId)
    }

    override fun detachPointFromLorriRio(pointId: String): Completable {
        // Detaching is done by deleting the point on the remote side through deleteEvmeRen.
        return remoteDataSource.deleteEvmeRen(pointId)
    }

    override fun createEvmeRen(newEvmeRenInfo: NewEvmeRen): Single<String> {
        // The domain NewEvmeRen is converted to the request DTO before sending, and only the id of
        // the created point is returned.
        return remoteDataSource.registerPoint(registerPointRequestMapper.convert(newEvmeRenInfo)).map { it.id }
    }

    override fun createCode(pointId: String): Completable {
        return remoteDataSource.createCode(pointId)
    }

    override fun getNewRegistration(): Single<EvmeRenRegistrationInfo> {
        return remoteDataSource.getNewRegistration().map { evmeRenRegistrationInfoMapper.convert(it) }
    }

    override fun getRetailPoints() : Single<List<RegisteredEvmeRen>> {
        // The outer map works on the Single and the inner one converts each list element, so an
        // empty list yields an empty list.
        return remoteDataSource.getRetailPoints().map { it.map { evmeRen -> registeredEvmeRenMapper.convert(evmeRen) } }
    }

    override fun retryRegisterPoint(pointId: String): Completable {
        return remoteDataSource.retryRegisterPoint(pointId)
    }
}

package welrera.ru.bl.seltevia.impl

import app.comet.DocumentPayload
import app.comet.OperationSource
import app.event.SettingsState
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Provider
import seltevia.api.BelriTraRepository
import seltevia.connection.BelriTraCache
import seltevia.connection.BelriTraConnection
import seltevia.connection.SelteViaConnectionResult
import welrera.ru.repository.seltevia.belriTraDataModel.BelriTraConnectionStatus
import welrera.ru.repository.seltevia.belriTraDataModel.ConnectBelriTraTerms

/**
 * Connects the company to "Белый бизнес": the terms come from the repository, and the outcome of
 * an approval arrives later as document status pushes over comet.
 */
class BelriTraConnectionService(
    private val loginManager: Provider<SettingsState>,
    private val iSelteViaRepository: BelriTraRepository,
    private val cometService: OperationSource,
    private val iSelteViaCache: BelriTraCache
) : BelriTraConnection {

    override fun requestConnectToSelteVia(): Single<ConnectBelriTraTerms> =
        iSelteViaRepository.requestConnectToSelteVia()

    /**
     * The comet stream is subscribed before the approval request goes out, so a status pushed
     * right after the request is not missed. Each known status is emitted; a request error ends the
     * stream. Once the status changes, the cached data is stale and is dropped.
     */
    override fun approveConnectSelteVia(): Observable<SelteViaConnectionResult> {
        val statuses = cometService.activeOperations
            .filter { it is DocumentPayload }
            .map { it as DocumentPayload }
            .map { payload -> BelriTraConnectionStatus.fromStatusString(payload.data?.status ?: "") }
            .filter { it != BelriTraConnectionStatus.UNKNOWN }
            .doOnNext { iSelteViaCache.clearBelriTraData() }
            .map { SelteViaConnectionResult(it) }

        return statuses.mergeWith(
            iSelteViaRepository.approveConnectSelteVia().toObservable<SelteViaConnectionResult>()
        )
    }
}

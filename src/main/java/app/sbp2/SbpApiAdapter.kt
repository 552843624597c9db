/*
 * Implements EvmeRenApi by handing each call to an ISbpApi and returning its Rx Single or
 * Completable unchanged. It adds no mapping, scheduling or error handling. Most methods pass their
 * argument straight on. Several map to API methods with other names: deleteEvmeRen calls
 * unbindPoint and getEvmeRenDetails calls getQRCodeStatic.
 */
package app.sbp2

import app.bank.requests.EvmeRenSettingsRequest
import app.bank.requests.TransactionTypesRequest
import app.dto.evmeren.QRPayAddressDto
import app.dto.evmeren.RegisteredEvmeRenDto
import report.ReportRequest
import app.evmeren.EvmeRenApi
import io.reactivex.Completable
import io.reactivex.Single
import welrera.ru.repository.sbp.api.ISbpApi
import payment.model.RegisterPointResponse
import payment.model.EvmeRenDetails
import payment.model.EvmeRenRegistrationInfoResponse
import payment.model.TransactionTypesInfo

/**
 * Обёртка над ISbpApi.
 */
class SbpApiAdapter(sbpApi: ISbpApi) : EvmeRenApi {

    private val api: ISbpApi = sbpApi
    override fun findPointsByAddress(address: String): Single<List<QRPayAddressDto>> {
        // Only the address text comes from the caller; the fixed arguments 1, 1 and 20 are sent on
        // every lookup, so callers cannot change them.
        return api.getAddressSuggestions(address, 1, 1, 20)
    }

    override fun attachPointToLorriRio(pointId: String): Completable = api.attachPointToLorriRio(pointId)

    /**
     * Deleting a point by id is done through the API's unbindPoint call.
     */
    override fun deleteEvmeRen(pointId: String): Completable = api.unbindPoint(pointId)

    /**
     * The details for a point id come from the API's getQRCodeStatic call.
     */
    override fun getEvmeRenDetails(pointId: String): Single<EvmeRenDetails> = api.getQRCodeStatic(pointId)

    override fun createCode(pointId: String): Completable = api.createCode(pointId)

    override fun getEmailReportSettings(): Single<TransactionTypesInfo> = api.getEmailReportSettings()

    override fun getNewRegistration(): Single<EvmeRenRegistrationInfoResponse> = api.getNewRegistration()

    override fun getRetailPoints(): Single<List<RegisteredEvmeRenDto>> = api.getRetailPoints()

    /**
     * The settings request goes through unchanged, and the registration response is passed back as
     * the API returns it.
     */
    override fun registerPoint(registerPointRequest: EvmeRenSettingsRequest): Single<RegisterPointResponse> =
        api.registerPoint(registerPointRequest)

    override fun requestReportDownloading(reportRequest: ReportRequest): Completable = api.requestReportDownloading(reportRequest)

    override fun retryRegisterPoint(pointId: String): Completable = api.retryRegisterPoint(pointId)

    override fun updateSbpSettings(request: TransactionTypesRequest): Completable = api.updateSbpSettings(request)
}

/*
 * RxJava contract for retail points: listing them, fetching registration info and registering a
 * point, retrying or deleting a registration, and reading a point's details. Most calls identify a
 * point by a pointId string. Completable methods report only success or an error, while Single
 * methods emit one result. Other calls cover email report and Sbp settings, report download
 * requests, search by address and attaching a point.
 */
package app.evmeren

import app.bank.requests.EvmeRenSettingsRequest
import app.bank.requests.TransactionTypesRequest
import app.dto.evmeren.QRPayAddressDto
import app.dto.evmeren.RegisteredEvmeRenDto
import report.ReportRequest
import io.reactivex.Completable
import io.reactivex.Single
import payment.model.RegisterPointResponse
import payment.model.EvmeRenDetails
import payment.model.EvmeRenRegistrationInfoResponse
import payment.model.TransactionTypesInfo

interface EvmeRenApi {

    fun getRetailPoints(): Single<List<RegisteredEvmeRenDto>>

    fun deleteEvmeRen(pointId: String): Completable

    fun retryRegisterPoint(pointId: String): Completable

    fun getNewRegistration(): Single<EvmeRenRegistrationInfoResponse>

    fun registerPoint(registerPointRequest: EvmeRenSettingsRequest): Single<RegisterPointResponse>

    fun getEmailReportSettings(): Single<TransactionTypesInfo>

    fun updateSbpSettings(request: TransactionTypesRequest): Completable

    fun getEvmeRenDetails(pointId: String): Single<EvmeRenDetails>

    fun createCode(pointId: String): Completable

    fun requestReportDownloading(reportRequest: ReportRequest): Completable

    fun findPointsByAddress(address: String): Single<List<QRPayAddressDto>>

    fun attachPointToLorriRio(pointId: String): Completable
}

/*
 * Retrofit calls under the sbp paths: account payment info, registering retail points and retrying
 * a registration, listing points, static QR codes, address suggestions, QR codes for payment
 * orders, device unbinding and codes, reports, and settings. Calls for one point put its id into
 * the {id} path segment. Calls that only signal success or failure return Completable, and calls
 * that return data return Single.
 */
package welrera.ru.repository.sbp.api

import app.bank.requests.PaymentOrderRequest
import app.bank.requests.EvmeRenSettingsRequest
import app.bank.requests.TransactionTypesRequest
import app.dto.evmeren.QRPayAddressDto
import app.dto.evmeren.RegisteredEvmeRenDto
import report.ReportRequest
import io.reactivex.Completable
import io.reactivex.Single
import payment.model.BankAccountInfo
import payment.model.QRCodePaymentResponse
import payment.model.RegisterPointResponse
import payment.model.EvmeRenDetails
import payment.model.EvmeRenRegistrationInfoResponse
import payment.model.TransactionTypesInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ISbpApi {

    @GET("api/sbp/payments/info")
    fun getPaymentsInfo(
    ) : Single<BankAccountInfo>


    /**
     * Shares its path with registerPoint below. The GET reads registration info, while the POST
     * submits the point settings.
     */
    @GET("api/sbp/retail-points/registration")
    fun getNewRegistration(
    ) : Single<EvmeRenRegistrationInfoResponse>

    @POST("api/sbp/retail-points/registration")
    fun registerPoint(
        @Body registerPointRequest: EvmeRenSettingsRequest
    ) : Single<RegisterPointResponse>

    /**
     * Repeats registration for an existing point, addressed only by its id, with no body.
     */
    @POST("api/sbp/retail-points/{id}/registration/repeat")
    fun retryRegisterPoint(
        @Path("id") pointId: String
    ) : Completable

    @GET("api/sbp/retail-points")
    fun getRetailPoints(
    ) : Single<List<RegisteredEvmeRenDto>>

    /**
     * Sends no body and no parameters; the request is just the path.
     */
    @POST("api/sbp/retail-points/payments")
    fun registerTspForSbpPayment(
    ) : Completable

    @GET("api/sbp/retail-points/{id}/qrcode/static")
    fun getQRCodeStatic(
        @Path("id") id: String
    ) : Single<EvmeRenDetails>

    /**
     * Both flags and amount go as Int query values. All four parameters are non-null, so Retrofit
     * always adds every one to the query string.
     */
    @GET("api/sbp/address/suggestions")
    fun getAddressSuggestions(
        @Query("address") address: String,
        @Query("isPostalCodeRequired") isPostalCodeRequired: Int,
        @Query("isCityRequired") isCityRequired: Int,
        @Query("amount") amount: Int,
    ) : Single<List<QRPayAddressDto>>


    /**
     * Unlike getQRCodeStatic, which reads a point's stored QR code, this call posts a payment
     * order and gets back a QR code response for it.
     */
    @POST("api/sbp/payments")
    fun getQRCodeForSbpPayment(
        @Body qrPaymentRequest: PaymentOrderRequest
    ) : Single<QRCodePaymentResponse>

    @POST("api/sbp/retail-points/{id}/device/unbind")
    fun unbindPoint(
        @Path("id") pointId: String
    ) : Completable

    @POST ("api/sbp/retail-points/{id}/device/code")
    fun createCode(
        @Path("id") pointId: String
    ) : Completable

    @POST("api/sbp/retail-points/{id}/registration/lorririo")
    fun attachPointToLorriRio(
        @Path("id") pointId: String
    ) : Completable

    /**
     * This path and the settings paths below start with a slash, so they resolve from the host
     * root, while the other paths here resolve against the base URL's path.
     */
    @POST("/api/sbp/report")
    fun requestReportDownloading(
        @Body reportRequest: ReportRequest
    ): Completable


    /**
     * Shares /api/sbp/settings with getEmailReportSettings: this POST writes transaction types,
     * and the GET reads them back as TransactionTypesInfo.
     */
    @POST("/api/sbp/settings")
    fun updateSbpSettings(
        @Body request: TransactionTypesRequest
    ): Completable

    @GET("/api/sbp/settings")
    fun getEmailReportSettings(
    ): Single<TransactionTypesInfo>
}

/*
 * Declares the repository contract for retail points, their payment methods, statements,
 * employees, reports and lookup data, with RxJava return types and no HTTP verbs or paths of its
 * own. Each method here has a same-named counterpart in ISytaVelApi, while that API's
 * getEmailReportSettings, attachEmployee and deleteUserFromEvmeRen have none here. A Single call
 * yields one value or an error, and a Completable call reports only success or failure.
 */
package welrera.ru.repository.sytavel

import app.bank.requests.TransactionTypesRequest

import payment.model.DisablePaymentMethodResponse
import payment.model.SytaVelRequestResponse
import payment.model.RegisteredPoint
import payment.model.EvmeRenResponse

import io.reactivex.Completable
import io.reactivex.Single

import dto.AddressResponse
import dto.AuthorizationCode
import dto.CompaniesBankAccountDto
import dto.CompanyEmployeesDto
import dto.ContactDto
import dto.IdResponse
import dto.ModulKassaEvmeRenDto
import dto.SytaVelCategoryResponse
import dto.SytaVelCompanyAgreement
import dto.SytaVelPointDto
import dto.OneUseCodeRequest
import dto.PointAttributesRequest
import dto.PointClientsInfoDto
import dto.PointsEmployeesDto
import dto.ProductItem2
import dto.QrCode
import dto.EvmeRenCreateRequest
import dto.EvmeRenIdRequest
import dto.ServerEntityWrapper
import dto.StatusResponse
import dto.TransactionsReportRequest
import dto.UserRegistrationRequest

import okhttp3.ResponseBody

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.Path

/**
 * Compared with ISytaVelApi, several calls here return the payload without the
 * ServerEntityWrapper that the API declares. Statements come back as String instead of
 * ResponseBody.
 */
interface ISytaVelRemoteDataSource {

    /**
     * This is a plain list, while ISytaVelApi.getRetailPoints wraps it in ServerEntityWrapper.
     */
    fun getRetailPoints(): Single<List<SytaVelPointDto>>

    /**
     * registerPoint, getEvmeRen, getAllEmployees, getCompanyAgreements and
     * getModulKassaRetailPoints return the bare payload that ISytaVelApi delivers inside
     * ServerEntityWrapper.
     */
    fun registerPoint(newPoint: EvmeRenCreateRequest): Single<RegisteredPoint>

    /**
     * The point is identified by evmeRenId, and the counterpart issues a DELETE on
     * retail-points/{retail_point_id}.
     */
    fun delete(@Path("retail_point_id") evmeRenId: String): Completable

    fun updateEvmeRen(
        evmeRenId: String,
        pointParams: SytaVelPointDto
    ): Completable

    fun getEvmeRen(@Path("retail_point_id") evmeRenId: String): Single<SytaVelPointDto>

    fun getCategories(): Single<SytaVelCategoryResponse>

    fun plugQrPay(url: String, paymentData: PointAttributesRequest): Single<SytaVelRequestResponse>

    fun disableQrPay(url: String, dataDisablePaymentDto: EvmeRenIdRequest): Single<DisablePaymentMethodResponse>

    fun plugCardPay(url: String, paymentData: PointAttributesRequest): Single<SytaVelRequestResponse>

    fun disableCardPay(url: String, dataDisablePaymentDto: EvmeRenIdRequest): Single<DisablePaymentMethodResponse>

    fun plugInternetAcquiring(
        url: String,
        paymentData: PointAttributesRequest
    ): Single<SytaVelRequestResponse>

    fun disableInternetAcquiring(
        url: String,
        dataDisablePaymentDto: EvmeRenIdRequest
    ): Single<DisablePaymentMethodResponse>

    fun pluqModulKassaQrPay(
        url: String,
        paymentData: PointAttributesRequest
    ): Single<SytaVelRequestResponse>

    /**
     * Unlike the other disable calls, this one takes PointAttributesRequest rather than
     * EvmeRenIdRequest.
     */
    fun disableModulKassaQrPay(
        url: String,
        paymentData: PointAttributesRequest
    ): Single<DisablePaymentMethodResponse>

    fun getProductItems(): Single<ProductItem2>

    fun getQrCode(pointId: String): Single<QrCode>

    fun requestReportDownloading(reportRequest: TransactionsReportRequest): Single<SytaVelRequestResponse>

    /**
     * Returns the statement as a String, while ISytaVelApi.getStatement returns ResponseBody.
     */
    fun getStatement(@Path("id") storeId: String): Single<String>

    /**
     * Like getStatement, this returns text, while its API counterpart returns a ResponseBody.
     */
    fun getTradeAcquiringStatement(productId: String): Single<String>

    /**
     * The Result wrapper carries network failures and HTTP errors as values, so the caller
     * inspects it instead of relying on onError.
     */
    fun signStatementOnlinePayment(storeId: String): Single<Result<ResponseBody>>

    fun signTradeAcquiringStatement(productId: String): Single<Result<ResponseBody>>

    /**
     * smsKey and requestId match the values ISytaVelApi sends in the MB-SMS-VALIDATION and
     * RequestSmsId headers.
     */
    fun confirmStatementBySms(storeId: String, smsKey: String, requestId: String): Completable

    /**
     * productId names the same product that getTradeAcquiringStatement and
     * signTradeAcquiringStatement take, and smsKey and requestId travel in the same two headers as
     * in confirmStatementBySms.
     */
    fun confirmTradeAcquiringStatementBySms(
        productId: String,
        smsKey: String,
        requestId: String
    ): Completable

    fun getAllEmployees(): Single<List<CompanyEmployeesDto>>

    fun attachPointsEmployees(@Body listPointEmployee: PointsEmployeesDto): Single<StatusResponse>

    fun detachPointsEmployees(@Body pointEmployee: PointsEmployeesDto): Single<StatusResponse>

    fun getCompanyAgreements(): Single<List<SytaVelCompanyAgreement>>

    /**
     * Unlike the unwrapped reads, this call keeps ServerEntityWrapper around the IdResponse of the
     * created employee.
     */
    fun createEmployee(employee: UserRegistrationRequest): Single<ServerEntityWrapper<IdResponse>>

    fun updateEmployee(
        @Path("user_id") userId: String,
        @Body editEmployee: ContactDto
    ): Completable

    /**
     * oldAuthorizationCode is sent as the request body, and the reply carries the new
     * AuthorizationCode.
     */
    fun generateNewAuthorizationCode(
        userId: String,
        oldAuthorizationCode: OneUseCodeRequest
    ): Single<AuthorizationCode>

    fun deleteEmployee(@Path("user_id") userId: String): Completable

    fun fetchUsersEvmeRen(evmeRenId: String): Single<EvmeRenResponse>

    /**
     * The counterpart reads /sytavel/api/users from the host root, while getAllEmployees reads
     * sytavel/api/users relative to the base URL and unwraps a list.
     */
    fun getPointClients(): Single<PointClientsInfoDto>

    fun getModulKassaRetailPoints(): Single<List<ModulKassaEvmeRenDto>>

    /**
     * Only the address is passed here. ISytaVelApi also needs postal-code and city flags and an
     * amount, which this contract does not expose.
     */
    fun getAddressSuggestions(address: String): Single<AddressResponse>

    fun getCompaniesBankAccount(): Single<CompaniesBankAccountDto>

    /**
     * Removes one user from one point, whereas detachPointsEmployees removes users in bulk through
     * a PointsEmployeesDto body.
     */
    fun removePointEmployee(
        @Path("retail_point_id") evmeRenId: String,
        @Path("user_id") userId: String
    ): Completable

    /**
     * The matching ISytaVelApi call posts to sytavel/api/reports/subscription.
     */
    fun updateSbpSettings(request: TransactionTypesRequest): Completable
}

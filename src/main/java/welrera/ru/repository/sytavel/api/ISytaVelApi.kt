/*
 * Retrofit interface for the endpoints behind the retail-point, payment-method, report,
 * statement-signing, employee and lookup calls. Paths without a leading slash resolve under the
 * base URL's path, and paths with one resolve from the host root, so the two styles can reach
 * different places. Many reads wrap their payload in ServerEntityWrapper, and the plug and disable
 * calls take their target from the caller through @Url. Completable calls discard the body and
 * fail on non-2xx statuses. Statements are fetched as HTML, an SMS signature is requested, and it
 * is then confirmed with the SMS key and request id sent in headers.
 */
package welrera.ru.repository.sytavel.api

import app.bank.requests.TransactionTypesRequest

import payment.model.DisablePaymentMethodResponse
import payment.model.SytaVelRequestResponse
import payment.model.RegisteredPoint
import payment.model.EvmeRenResponse
import payment.model.TransactionTypesInfo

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
import dto.UserIdDto
import dto.UserRegistrationRequest

import okhttp3.ResponseBody

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ISytaVelApi {

    /**
     * Posts to the same collection path that getRetailPoints reads, and returns the created point
     * inside ServerEntityWrapper.
     */
    @POST("sytavel/api/retail-points")
    fun registerPoint(@Body registerPoint: EvmeRenCreateRequest)
            : Single<ServerEntityWrapper<RegisteredPoint>>

    @GET("sytavel/api/retail-points")
    fun getRetailPoints(): Single<ServerEntityWrapper<List<SytaVelPointDto>>>

    @GET("sytavel/api/retail-points/{retail_point_id}")
    fun getEvmeRen(@Path("retail_point_id") evmeRenId: String): Single<ServerEntityWrapper<SytaVelPointDto>>

    /**
     * Updates with POST on the item path that getEvmeRen reads with GET and delete removes with
     * DELETE.
     */
    @POST("sytavel/api/retail-points/{retail_point_id}")
    fun updateEvmeRen(
        @Path("retail_point_id") evmeRenId: String,
        @Body pointParams: SytaVelPointDto
    ): Completable

    @DELETE("sytavel/api/retail-points/{retail_point_id}")
    fun delete(@Path("retail_point_id") evmeRenId: String): Completable

    @GET("sytavel/api/merchant-category-codes")
    fun getCategories(): Single<SytaVelCategoryResponse>

    @GET("sytavel/api/retail-points/{retail_point_id}/users")
    fun fetchUsersEvmeRen(@Path("retail_point_id") evmeRenId: String): Single<EvmeRenResponse>

    @POST
    fun plugQrPay(
        @Url url: String,
        @Body paymentData: PointAttributesRequest
    ): Single<SytaVelRequestResponse>

    @POST
    fun disableQrPay(
        @Url url: String,
        @Body dataDisablePaymentDto: EvmeRenIdRequest
    ): Single<DisablePaymentMethodResponse>

    @POST
    fun plugCardPay(
        @Url url: String,
        @Body paymentData: PointAttributesRequest
    ): Single<SytaVelRequestResponse>

    @POST
    fun disableCardPay(
        @Url url: String,
        @Body dataDisablePaymentDto: EvmeRenIdRequest
    ): Single<DisablePaymentMethodResponse>

    @POST
    fun plugInternetAcquiring(
        @Url url: String,
        @Body paymentData: PointAttributesRequest
    ): Single<SytaVelRequestResponse>

    @POST
    fun disableInternetAcquiring(
        @Url url: String,
        @Body dataDisablePaymentDto: EvmeRenIdRequest
    ): Single<DisablePaymentMethodResponse>

    @POST
    fun pluqModulKassaQrPay(
        @Url url: String,
        @Body paymentData: PointAttributesRequest
    ): Single<SytaVelRequestResponse>

    @POST
    fun disableModulKassaQrPay(
        @Url url: String,
        @Body paymentData: PointAttributesRequest
    ): Single<DisablePaymentMethodResponse>

    @GET("sytavel/api/product-items")
    fun getProductItems(): Single<ProductItem2>

    /**
     * Posts the report request and returns a SytaVelRequestResponse rather than the report content
     * itself.
     */
    @POST("sytavel/api/reports")
    fun requestReportDownloading(@Body reportRequest: TransactionsReportRequest): Single<SytaVelRequestResponse>

    /**
     * Reads from the same path that updateSbpSettings posts to.
     */
    @GET("sytavel/api/reports/subscription")
    fun getEmailReportSettings(): Single<TransactionTypesInfo>

    @POST("sytavel/api/reports/subscription")
    fun updateSbpSettings(@Body request: TransactionTypesRequest): Completable

    /**
     * Retrofit fills the product_id segment from pointId and URL-encodes it.
     */
    @GET("sytavel/api/qr-pay/product/{product_id}/qrcode/static")
    fun getQrCode(@Path("product_id") pointId: String): Single<QrCode>

    /**
     * Returns the raw body, HTML per the path, which the caller must read and close, and the
     * leading slash anchors this path at the host root.
     */
    @GET("/api/v2/internetacquiring/stores/{id}/statement/html")
    fun getStatement(@Path("id") storeId: String): Single<ResponseBody>

    @GET("api/sytavel/product/{id}/statement/html")
    fun getTradeAcquiringStatement(@Path("id") productId: String): Single<ResponseBody>

    /**
     * Result turns network failures and HTTP errors into values, so this Single does not error for
     * them, and the call posts to the signatures/sms path of the store that confirmStatementBySms
     * posts to.
     */
    @POST("api/v2/internetacquiring/stores/{id}/signatures/sms")
    fun signStatementOnlinePayment(@Path("id") storeId: String): Single<Result<ResponseBody>>

    @POST("api/sytavel/product/{id}/signatures/sms")
    fun signTradeAcquiringStatement(@Path("id") productId: String): Single<Result<ResponseBody>>

    @POST("/api/v2/internetacquiring/stores/{id}/signatures")
    fun confirmStatementBySms(
        @Path("id") storeId: String,
        @Header("MB-SMS-VALIDATION") smsKey: String,
        @Header("RequestSmsId") requestId: String
    ): Completable

    @POST("api/sytavel/product/{id}/signatures")
    fun confirmTradeAcquiringStatementBySms(
        @Path("id") productId: String,
        @Header("MB-SMS-VALIDATION") smsKey: String,
        @Header("RequestSmsId") requestId: String
    ): Completable

    /**
     * This is a relative path returning a wrapped list, while getPointClients GETs
     * /sytavel/api/users from the host root into PointClientsInfoDto.
     */
    @GET("sytavel/api/users")
    fun getAllEmployees(): Single<ServerEntityWrapper<List<CompanyEmployeesDto>>>

    @POST("sytavel/api/retail-points/users")
    fun attachPointsEmployees(@Body listPointEmployee: PointsEmployeesDto): Single<StatusResponse>

    /**
     * Bulk detach is a POST to users/delete carrying PointsEmployeesDto, whereas single removal
     * below uses DELETE with both ids in the path.
     */
    @POST("sytavel/api/retail-points/users/delete")
    fun detachPointsEmployees(@Body listPointEmployee: PointsEmployeesDto): Single<StatusResponse>

    @GET("sytavel/api/companies/agreements")
    fun getCompanyAgreements(): Single<ServerEntityWrapper<List<SytaVelCompanyAgreement>>>

    /**
     * Returns the IdResponse of the new employee inside ServerEntityWrapper.
     */
    @POST("sytavel/api/users")
    fun createEmployee(@Body employee: UserRegistrationRequest): Single<ServerEntityWrapper<IdResponse>>


    @POST("sytavel/api/users/{user_id}")
    fun updateEmployee(
        @Path("user_id") userId: String,
        @Body editEmployee: ContactDto
    ): Completable

    /**
     * Sends the old one-use code in the body and receives the new AuthorizationCode.
     */
    @POST("sytavel/api/users/{user_id}/code")
    fun generateNewAuthorizationCode(
        @Path("user_id") userId: String,
        @Body oldAuthorizationCode: OneUseCodeRequest
    ): Single<AuthorizationCode>

    @DELETE("sytavel/api/users/{user_id}")
    fun deleteEmployee(@Path("user_id") userId: String): Completable

    /**
     * Attaches one user, given as UserIdDto, to one point, as the single counterpart of
     * attachPointsEmployees.
     */
    @POST("sytavel/api/retail-points/{retail_point_id}/users")
    fun attachEmployee(
        @Path("retail_point_id") evmeRenId: String,
        @Body employeeId: UserIdDto
    ): Single<StatusResponse>

    @DELETE("sytavel/api/retail-points/{retail_point_id}/users/{user_id}")
    fun deleteUserFromEvmeRen(
        @Path("retail_point_id") evmeRenId: String,
        @Path("user_id") userId: String
    ): Completable

    @GET("/sytavel/api/users")
    fun getPointClients(): Single<PointClientsInfoDto>

    @GET("sytavel/api/modul-kassa-qr/retail-point")
    fun getModulKassaRetailPoints(): Single<ServerEntityWrapper<List<ModulKassaEvmeRenDto>>>

    /**
     * Retrofit renders the Boolean flags as true or false and amount as a decimal, so amount 5
     * gives amount=5.
     */
    @GET("sytavel/api/address/suggestions")
    fun getAddressSuggestions(
        @Query("address") address: String,
        @Query("is_postal_code_required") isPostalCodeRequired: Boolean,
        @Query("is_city_required") isCityRequired: Boolean,
        @Query("amount") amount: Int
    ): Single<AddressResponse>

    @GET("sytavel/api/companies/bank-accounts")
    fun getCompaniesBankAccount(): Single<CompaniesBankAccountDto>

    /**
     * Sends exactly the same DELETE request as deleteUserFromEvmeRen.
     */
    @DELETE("sytavel/api/retail-points/{retail_point_id}/users/{user_id}")
    fun removePointEmployee(
        @Path("retail_point_id") evmeRenId: String,
        @Path("user_id") userId: String
    ): Completable
}

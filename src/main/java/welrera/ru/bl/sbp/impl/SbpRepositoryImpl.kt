/*
 * Implements the retail-point API by handing each call to one injected remote data source, so the
 * class keeps no state of its own and imposes no call order. Most methods return the data source's
 * Single unchanged. A few map the response down to one field (items, data, qrCode, the new
 * employee id), convert categories through the injected mapper, or wrap card-pay results in
 * PaymentResult. The two signing methods take a raw Retrofit response wrapper and turn it into
 * either a header value or an error. The matching confirm methods accept a request id alongside
 * the SMS key, and the signing methods are where this class obtains such an id.
 */
package welrera.ru.bl.sbp.impl

import app.api.EvmeRenApi as RetailPointApi
import app.category.CategoryGroup
import app.category.CategoryGroupMapper
import dto.ContactDto
import dto.SytaVelPointDto
import dto.OneUseCodeRequest
import dto.PointAttributesRequest
import dto.PointsEmployeesDto
import dto.EvmeRenCreateRequest
import dto.EvmeRenIdRequest
import dto.TransactionsReportRequest
import dto.UserRegistrationRequest
import io.reactivex.Single
import welrera.ru.repository.sytavel.ISytaVelRemoteDataSource
import payment.model.PaymentResult
import app.bank.requests.TransactionTypesRequest
import retrofit2.HttpException
import ru.welrera.core.network.error.ApiError

class SbpRepositoryImpl(
    private val sytaVelRemoteDataSource: ISytaVelRemoteDataSource,
    private val sytavelCategoriesMapper: CategoryGroupMapper,
) : RetailPointApi {

    /**
     * Unwraps the response envelope so subscribers receive only its items, not the wrapper.
     */
    override fun getProductItems() = sytaVelRemoteDataSource.getProductItems().map { it.items }

    override fun getRetailPoints() = sytaVelRemoteDataSource.getRetailPoints()

    override fun getEvmeRen(evmeRenId: String) = sytaVelRemoteDataSource.getEvmeRen(evmeRenId)

    /**
     * Calls fetchUsersEvmeRen rather than getEvmeRen, so the two getters reach different
     * data-source methods for the same id.
     */
    override fun getEvmeRenInfo(evmeRenId: String) =
        sytaVelRemoteDataSource.fetchUsersEvmeRen(evmeRenId)

    override fun updateEvmeRen(
        evmeRenId: String,
        pointParams: SytaVelPointDto
    ) = sytaVelRemoteDataSource.updateEvmeRen(evmeRenId, pointParams)

    /**
     * Converts the raw data payload into CategoryGroup objects with the injected mapper; an
     * exception thrown by the mapper ends the Single with that error, as RxJava's map does.
     */
    override fun getCategories(): Single<List<CategoryGroup>> =
        sytaVelRemoteDataSource.getCategories()
            .map { sytavelCategoriesMapper.convert(it.data) }

    /**
     * Reduces the registration response to the created employee's id, read through a safe call on
     * data.
     */
    override fun createEmployee(
        employee: UserRegistrationRequest
    ) = sytaVelRemoteDataSource.createEmployee(employee).map { it.data?.id }

    override fun deleteEmployee(userId: String) = sytaVelRemoteDataSource.deleteEmployee(userId)

    override fun attachPointsEmployees(
        listPointEmployee: PointsEmployeesDto
    ) = sytaVelRemoteDataSource.attachPointsEmployees(listPointEmployee)

    override fun detachPointsEmployees(
        listPointEmployee: PointsEmployeesDto
    ) = sytaVelRemoteDataSource.detachPointsEmployees(listPointEmployee)

    override fun getAllEmployees() = sytaVelRemoteDataSource.getAllEmployees()

    override fun generateNewAuthorizationCode(
        userId: String,
        oldAuthorizationCode: OneUseCodeRequest
    ) = sytaVelRemoteDataSource.generateNewAuthorizationCode(userId, oldAuthorizationCode)

    override fun updateEmployee(
        userId: String,
        editEmployee: ContactDto
    ) = sytaVelRemoteDataSource.updateEmployee(userId, editEmployee)

    override fun getCompanyAgreements() = sytaVelRemoteDataSource.getCompanyAgreements()

    override fun getModulKassaRetailPoints() = sytaVelRemoteDataSource.getModulKassaRetailPoints()

    /**
     * Keeps only the qrCode string from the response.
     */
    override fun getQrCode(pointId: String): Single<String> =
        sytaVelRemoteDataSource.getQrCode(pointId).map { it.qrCode }

    /**
     * Each plug and disable method forwards the caller's url and body unchanged, so the endpoint
     * is chosen by the caller, not here.
     */
    override fun plugQrPay(
        url: String,
        paymentData: PointAttributesRequest
    ) = sytaVelRemoteDataSource.plugQrPay(url, paymentData)

    override fun disableQrPay(
        url: String,
        dataDisablePaymentDto: EvmeRenIdRequest
    ) = sytaVelRemoteDataSource.disableQrPay(url, dataDisablePaymentDto)

    override fun disableInternetAcquiring(
        url: String,
        dataDisablePaymentDto: EvmeRenIdRequest
    ) = sytaVelRemoteDataSource.disableInternetAcquiring(url, dataDisablePaymentDto)

    override fun disableCardPay(
        url: String,
        dataDisablePaymentDto: EvmeRenIdRequest
    ) = sytaVelRemoteDataSource.disableCardPay(url, dataDisablePaymentDto)

    /**
     * Unlike disableQrPay, disableCardPay and disableInternetAcquiring, which take an
     * EvmeRenIdRequest, this one takes the full PointAttributesRequest.
     */
    override fun disableModulKassaQrPay(
        url: String,
        paymentData: PointAttributesRequest
    ) = sytaVelRemoteDataSource.disableModulKassaQrPay(url, paymentData)

    override fun pluqModulKassaQrPay(
        url: String,
        paymentData: PointAttributesRequest
    ) = sytaVelRemoteDataSource.pluqModulKassaQrPay(url, paymentData)

    /**
     * Unlike the other plug methods, wraps the data source's result in PaymentResult through its
     * constructor reference.
     */
    override fun plugCardPay(
        url: String,
        paymentData: PointAttributesRequest
    ) = sytaVelRemoteDataSource.plugCardPay(url, paymentData).map(::PaymentResult)

    override fun plugInternetAcquiring(
        url: String,
        paymentData: PointAttributesRequest
    ) = sytaVelRemoteDataSource.plugInternetAcquiring(url, paymentData)

    override fun getPointClients() = sytaVelRemoteDataSource.getPointClients()

    /**
     * Emits only the suggestion list held in data. It goes through getAddressSuggestions, not
     * through the data source used by AddressRepositoryImpl.
     */
    override fun findAddresses(
        address: String
    ) = sytaVelRemoteDataSource.getAddressSuggestions(address).map { it.data }

    override fun getCompaniesBankAccount() = sytaVelRemoteDataSource.getCompaniesBankAccount()

    /**
     * Exposed as createMPPoint but delegates to registerPoint with the request unchanged.
     */
    override fun createMPPoint(newMPPointDto: EvmeRenCreateRequest) =
        sytaVelRemoteDataSource.registerPoint(newMPPointDto)

    override fun requestReportDownloading(reportRequest: TransactionsReportRequest) =
        sytaVelRemoteDataSource.requestReportDownloading(reportRequest)

    override fun getTradeAcquiringStatement(
        productId: String
    ) = sytaVelRemoteDataSource.getTradeAcquiringStatement(productId)

    // On success emits the SMS request id taken from the response header
    override fun signTradeAcquiringStatement(
        productId: String
    ) = sytaVelRemoteDataSource.signTradeAcquiringStatement(productId)
        .flatMap {
            // There are three outcomes: a transport-level throwable, a successful HTTP status, or
            // an unsuccessful status.
            when {
                // The wrapper carries a throwable instead of a response, so that throwable is
                // re-emitted as the error unchanged.
                it.isError -> Single.error(it.error())
                // Success is judged by the HTTP status alone. The body is never read; only the
                // RequestSmsId header is taken.
                it.response()?.isSuccessful == true -> Single
                    .just(it.response()?.headers()?.get("RequestSmsId"))
                else -> {
                    // For an unsuccessful status, a Retrofit HttpException is built from the
                    // response and passed to ApiError.create, which produces the error the Single
                    // emits.
                    val exception = it.response()?.let(::HttpException)
                    Single.error(ApiError.create(exception))
                }
            }
        }

    /**
     * Takes the SMS key and request id as given; nothing here checks them against an earlier
     * signing call.
     */
    override fun confirmTradeAcquiringStatementBySms(
        productId: String,
        smsKey: String,
        requestId: String
    ) = sytaVelRemoteDataSource
        .confirmTradeAcquiringStatementBySms(productId, smsKey, requestId)

    override fun getStatement(storeId: String) =
        sytaVelRemoteDataSource.getStatement(storeId)

    // On success emits the SMS request id taken from the response header
    override fun signStatementOnlinePayment(
        storeId: String
    ) = sytaVelRemoteDataSource.signStatementOnlinePayment(storeId)
        .flatMap {
            // Uses the same three-way handling as signTradeAcquiringStatement, here for the
            // store's online-payment statement.
            when {
                it.isError -> Single.error(it.error())
                it.response()?.isSuccessful == true -> Single
                    .just(it.response()?.headers()?.get("RequestSmsId"))
                else -> {
                    val exception = it.response()?.let(::HttpException)
                    Single.error(ApiError.create(exception))
                }
            }
        }

    /**
     * Like the trade-acquiring confirmation, passes storeId, SMS key and request id straight
     * through without checking them.
     */
    override fun confirmStatementBySms(
        storeId: String,
        smsKey: String,
        requestId: String
    ) = sytaVelRemoteDataSource
        .confirmStatementBySms(storeId, smsKey, requestId)

    /**
     * Sends the transaction types request unchanged and returns the data source's result as is.
     */
    override fun updateSbpSettings(
        request: TransactionTypesRequest
    ) = sytaVelRemoteDataSource.updateSbpSettings(request)

}

/*
 * Declares the RxJava calls for employees, points, payment methods, statements and reports. Reads
 * emit one value through Single, and actions with no result finish through Completable. Every
 * payment-method call takes its endpoint as a url argument. Each statement flow is a sign call, a
 * fetch call and an SMS confirmation, all keyed by one store or product id.
 */
package app.api

import app.bank.requests.TransactionTypesRequest
import app.category.CategoryGroup
import dto.Address
import dto.AuthorizationCode
import dto.CompaniesBankAccountDto
import dto.CompanyEmployeesDto
import dto.ContactDto
import dto.ModulKassaEvmeRenDto as CashRegisterEvmeRenDto
import dto.SytaVelCompanyAgreement as CompanyAgreementDto
import dto.SytaVelPointDto as PaymentPointDto
import dto.OneUseCodeRequest
import dto.PointAttributesRequest
import dto.PointClientsInfoDto
import dto.PointsEmployeesDto
import dto.ProductItem
import dto.EvmeRenCreateRequest
import dto.EvmeRenIdRequest
import dto.StatusResponse
import dto.TransactionsReportRequest
import dto.UserRegistrationRequest
import io.reactivex.Completable
import io.reactivex.Single
import payment.model.DisablePaymentMethodResponse
import payment.model.PaymentRequestResponse
import payment.model.PaymentResult
import payment.model.RegisteredPoint
import payment.model.EvmeRenResponse

interface EvmeRenApi {
    /**
     * The result type is a nullable String, so a caller must cope with a missing value.
     */
    fun createEmployee(employee: UserRegistrationRequest): Single<String?>

    fun findAddresses(address: String): Single<List<Address>>

    /**
     * Attach and detach take the same PointsEmployeesDto and answer with StatusResponse, so one
     * payload serves both directions.
     */
    fun attachPointsEmployees(listPointEmployee: PointsEmployeesDto): Single<StatusResponse>

    fun detachPointsEmployees(listPointEmployee: PointsEmployeesDto): Single<StatusResponse>

    /**
     * Employee removal and edits return no value; success is only the absence of an error.
     */
    fun deleteEmployee(userId: String): Completable

    fun updateEmployee(userId: String, editEmployee: ContactDto): Completable

    fun getAllEmployees(): Single<List<CompanyEmployeesDto>>

    fun getRetailPoints(): Single<List<PaymentPointDto>>

    /**
     * Read and update use the same PaymentPointDto type, so a fetched point can be edited and
     * passed back to updateEvmeRen.
     */
    fun getEvmeRen(evmeRenId: String): Single<PaymentPointDto>

    fun updateEvmeRen(evmeRenId: String, pointParams: PaymentPointDto): Completable

    fun getCompanyAgreements(): Single<List<CompanyAgreementDto>>

    fun getEvmeRenInfo(evmeRenId: String): Single<EvmeRenResponse>

    fun generateNewAuthorizationCode(
        userId: String, oldAuthorizationCode: OneUseCodeRequest
    ): Single<AuthorizationCode>

    fun createMPPoint(newMPPointDto: EvmeRenCreateRequest): Single<RegisteredPoint>

    /**
     * Plug calls send PointAttributesRequest to the url the caller gives, and all but plugCardPay
     * answer with PaymentRequestResponse.
     */
    fun plugInternetAcquiring(
        url: String,
        paymentData: PointAttributesRequest
    ): Single<PaymentRequestResponse>

    fun disableInternetAcquiring(
        url: String,
        dataDisablePaymentDto: EvmeRenIdRequest
    ): Single<DisablePaymentMethodResponse>

    fun plugQrPay(
        url: String,
        paymentData: PointAttributesRequest
    ): Single<PaymentRequestResponse>

    fun disableQrPay(
        url: String,
        dataDisablePaymentDto: EvmeRenIdRequest
    ): Single<DisablePaymentMethodResponse>

    /**
     * Card payment alone answers with PaymentResult, so its result is read differently from the
     * other plug calls.
     */
    fun plugCardPay(
        url: String,
        paymentData: PointAttributesRequest
    ): Single<PaymentResult>

    fun disableCardPay(
        url: String,
        dataDisablePaymentDto: EvmeRenIdRequest
    ): Single<DisablePaymentMethodResponse>

    fun pluqModulKassaQrPay(
        url: String,
        paymentData: PointAttributesRequest
    ): Single<PaymentRequestResponse>

    /**
     * Unlike the other disable calls, this one sends PointAttributesRequest rather than
     * EvmeRenIdRequest.
     */
    fun disableModulKassaQrPay(
        url: String,
        paymentData: PointAttributesRequest
    ): Single<DisablePaymentMethodResponse>

    fun getPointClients(): Single<PointClientsInfoDto>

    fun getCompaniesBankAccount(): Single<CompaniesBankAccountDto>

    fun getProductItems(): Single<List<ProductItem>>

    /**
     * Signing yields a nullable String, getStatement returns the text, and confirmStatementBySms
     * needs the SMS key plus a request id for the same storeId.
     */
    fun signStatementOnlinePayment(storeId: String): Single<String?>

    fun getStatement(storeId: String): Single<String>

    fun confirmStatementBySms(
        storeId: String,
        smsKey: String,
        requestId: String,
    ): Completable

    /**
     * Same three-call shape as the store statement, keyed by productId.
     */
    fun signTradeAcquiringStatement(productId: String): Single<String?>

    fun getTradeAcquiringStatement(productId: String): Single<String>

    fun confirmTradeAcquiringStatementBySms(
        productId: String,
        smsKey: String,
        requestId: String,
    ): Completable

    fun getCategories(): Single<List<CategoryGroup>>

    fun getModulKassaRetailPoints(): Single<List<CashRegisterEvmeRenDto>>

    fun getQrCode(pointId: String): Single<String>

    fun requestReportDownloading(reportRequest: TransactionsReportRequest): Single<PaymentRequestResponse>

    fun updateSbpSettings(request: TransactionTypesRequest): Completable
}

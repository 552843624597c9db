/*
 * Adapts the ISytaVelApi network interface to the ISytaVelRemoteDataSource contract, covering
 * retail points, statements, payment-method toggles and employees. Each method issues one API call
 * and either passes its Rx stream through or adds one map step that reshapes the body. The map
 * steps use stateless private singleton mappers. Calls that return a wrapper are reduced to its
 * data field, and statement calls turn a raw ResponseBody into a String. The class holds no state
 * besides the injected API, so its methods do not depend on each other's call order.
 */
package dranetix

import app.bank.requests.TransactionTypesRequest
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
import io.reactivex.Completable
import io.reactivex.Single
import welrera.ru.repository.sytavel.ISytaVelRemoteDataSource
import welrera.ru.repository.sytavel.api.ISytaVelApi
import okhttp3.ResponseBody
import payment.model.DisablePaymentMethodResponse
import payment.model.SytaVelRequestResponse
import payment.model.RegisteredPoint
import payment.model.EvmeRenResponse
import retrofit2.adapter.rxjava2.Result

/**
 * Delegates every call to ISytaVelApi. Some calls unwrap the ServerEntityWrapper payload through
 * the private mappers below; the rest return the API result as it is.
 */
class SytaVelRemoteDataSourceImpl(
    private val sytaVelApi: ISytaVelApi
) : ISytaVelRemoteDataSource {
    /**
     * If the server returns a wrapper whose data is null, the mapper's !! throws
     * NullPointerException inside map, so the Single fails with that error instead of emitting an
     * empty list.
     */
    override fun getRetailPoints(): Single<List<SytaVelPointDto>> {
        return sytaVelApi.getRetailPoints().map { RetailPointsMapper.invoke(it) }
    }

    override fun getEvmeRen(evmeRenId: String): Single<SytaVelPointDto> {
        return sytaVelApi.getEvmeRen(evmeRenId).map { EvmeRenMapper.invoke(it) }
    }

    override fun registerPoint(newPoint: EvmeRenCreateRequest): Single<RegisteredPoint> {
        return sytaVelApi.registerPoint(newPoint).map { RegisterPointMapper.invoke(it) }
    }

    /**
     * Returns the raw Retrofit Result, so HTTP errors and network failures arrive as values in
     * onSuccess rather than as stream errors, and the caller must check isError and the response
     * itself.
     */
    override fun signStatementOnlinePayment(
        storeId: String
    ): Single<Result<ResponseBody>> =
        sytaVelApi.signStatementOnlinePayment(storeId)

    /**
     * Completable only signals completion or error, so any body the server sends in reply is not
     * surfaced to the caller.
     */
    override fun confirmStatementBySms(
        storeId: String,
        smsKey: String,
        requestId: String
    ): Completable =
        sytaVelApi.confirmStatementBySms(storeId, smsKey, requestId)

    /**
     * string() reads the whole body into memory and closes it, decoding with the Content-Type
     * charset or UTF-8 if none is given. This runs inside map, on the thread that delivers the
     * response.
     */
    override fun getStatement(
        storeId: String
    ): Single<String> =
        sytaVelApi.getStatement(storeId).map { StatementMapper.invoke(it) }

    override fun signTradeAcquiringStatement(
        productId: String
    ): Single<Result<ResponseBody>> =
        sytaVelApi.signTradeAcquiringStatement(productId)

    /**
     * Same shape as confirmStatementBySms, but keyed by productId instead of storeId.
     */
    override fun confirmTradeAcquiringStatementBySms(
        productId: String,
        smsKey: String,
        requestId: String
    ) : Completable =
        sytaVelApi.confirmTradeAcquiringStatementBySms(productId, smsKey, requestId)

    override fun getTradeAcquiringStatement(
        productId: String
    ): Single<String> =
        sytaVelApi.getTradeAcquiringStatement(productId).map { TradeAcquiringStatementMapper.invoke(it) }

    override fun updateEvmeRen(
        evmeRenId: String,
        pointParams: SytaVelPointDto
    ): Completable =
        sytaVelApi.updateEvmeRen(evmeRenId, pointParams)

    /**
     * The two false flags and the value 20 are fixed here, so every caller gets the same query
     * options, and changing them here affects all address lookups.
     */
    override fun getAddressSuggestions(address: String): Single<AddressResponse> =
        sytaVelApi
            .getAddressSuggestions(address, false, false, 20)

    override fun getQrCode(pointId: String): Single<QrCode> =
        sytaVelApi.getQrCode(pointId)

    override fun getCompanyAgreements(): Single<List<SytaVelCompanyAgreement>> =
        sytaVelApi.getCompanyAgreements().map { CompanyAgreementsMapper.invoke(it) }

    override fun getCategories(): Single<SytaVelCategoryResponse> =
        sytaVelApi.getCategories()


    override fun requestReportDownloading(reportRequest: TransactionsReportRequest): Single<SytaVelRequestResponse> =
        sytaVelApi.requestReportDownloading(reportRequest)

    override fun getProductItems(): Single<ProductItem2> =
        sytaVelApi.getProductItems()

    override fun plugCardPay(url: String, paymentData: PointAttributesRequest): Single<SytaVelRequestResponse> =
        sytaVelApi.plugCardPay(url, paymentData)

    override fun plugInternetAcquiring(url: String, paymentData: PointAttributesRequest): Single<SytaVelRequestResponse> =
        sytaVelApi.plugInternetAcquiring(url, paymentData)

    override fun plugQrPay(url: String, paymentData: PointAttributesRequest): Single<SytaVelRequestResponse> =
        sytaVelApi.plugQrPay(url, paymentData)

    /**
     * Same pass-through as plugQrPay, but to the ModulKassa variant of the API call.
     */
    override fun pluqModulKassaQrPay(
            url: String,
            paymentData: PointAttributesRequest
    ): Single<SytaVelRequestResponse> =
            sytaVelApi.pluqModulKassaQrPay(url, paymentData)

    override fun disableCardPay(
        url: String,
        dataDisablePaymentDto: EvmeRenIdRequest
    ): Single<DisablePaymentMethodResponse> =
        sytaVelApi.disableCardPay(url, dataDisablePaymentDto)

    override fun disableInternetAcquiring(
        url: String,
        dataDisablePaymentDto: EvmeRenIdRequest
    ): Single<DisablePaymentMethodResponse> =
        sytaVelApi.disableInternetAcquiring(url, dataDisablePaymentDto)

    override fun disableQrPay(
        url: String,
        dataDisablePaymentDto: EvmeRenIdRequest
    ): Single<DisablePaymentMethodResponse> =
        sytaVelApi.disableQrPay(url, dataDisablePaymentDto)

    /**
     * Unlike the other disable calls, this one sends PointAttributesRequest rather than
     * EvmeRenIdRequest.
     */
    override fun disableModulKassaQrPay(
            url: String,
            paymentData: PointAttributesRequest
    ): Single<DisablePaymentMethodResponse> =
            sytaVelApi.disableModulKassaQrPay(url, paymentData)

    /**
     * Deletes by evmeRenId. A failing request surfaces as a Completable error, with no retry or
     * fallback in this class.
     */
    override fun delete(evmeRenId: String): Completable =
        sytaVelApi.delete(evmeRenId)

    override fun updateSbpSettings(request: TransactionTypesRequest): Completable =
        sytaVelApi.updateSbpSettings(request)

    override fun getCompaniesBankAccount(): Single<CompaniesBankAccountDto> =
        sytaVelApi.getCompaniesBankAccount()

    override fun getAllEmployees(): Single<List<CompanyEmployeesDto>> =
        sytaVelApi.getAllEmployees().map { AllEmployeesMapper.invoke(it) }

    /**
     * Unlike getAllEmployees, this wrapper is not unwrapped, so callers read the new id from
     * ServerEntityWrapper themselves and must handle a null data field.
     */
    override fun createEmployee(
        employee: UserRegistrationRequest
    ): Single<ServerEntityWrapper<IdResponse>> =
        sytaVelApi.createEmployee(employee)

    override fun updateEmployee(userId: String, editEmployee: ContactDto): Completable =
        sytaVelApi.updateEmployee(userId, editEmployee)

    override fun deleteEmployee(userId: String): Completable =
        sytaVelApi.deleteEmployee(userId)

    override fun fetchUsersEvmeRen(evmeRenId: String): Single<EvmeRenResponse> =
        sytaVelApi.fetchUsersEvmeRen(evmeRenId)

    override fun attachPointsEmployees(listPointEmployee: PointsEmployeesDto): Single<StatusResponse> =
        sytaVelApi.attachPointsEmployees(listPointEmployee)

    override fun detachPointsEmployees(listPointEmployee: PointsEmployeesDto): Single<StatusResponse> =
        sytaVelApi.detachPointsEmployees(listPointEmployee)

    override fun generateNewAuthorizationCode(
        userId: String,
        oldAuthorizationCode: OneUseCodeRequest
    ): Single<AuthorizationCode> =
        sytaVelApi.generateNewAuthorizationCode(userId, oldAuthorizationCode)

    override fun getPointClients(): Single<PointClientsInfoDto> = sytaVelApi.getPointClients()

    override fun getModulKassaRetailPoints(): Single<List<ModulKassaEvmeRenDto>> =
            sytaVelApi.getModulKassaRetailPoints().map { ModulKassaRetailPointsMapper.invoke(it) }


    override fun removePointEmployee(evmeRenId: String, userId: String): Completable =
            sytaVelApi.removePointEmployee(evmeRenId, userId)

    /**
     * Stateless singleton reused for every getRetailPoints emission; it keeps no per-call data, so
     * one instance serves concurrent subscriptions.
     */
    private object RetailPointsMapper : Function1<ServerEntityWrapper<List<SytaVelPointDto>>, List<SytaVelPointDto>> {
        override fun invoke(it: ServerEntityWrapper<List<SytaVelPointDto>>): List<SytaVelPointDto> {
            return it.data!!
        }
    }

    /**
     * A null data field makes getEvmeRen fail with NullPointerException rather than emit a missing
     * point.
     */
    private object EvmeRenMapper : Function1<ServerEntityWrapper<SytaVelPointDto>, SytaVelPointDto> {
        override fun invoke(it: ServerEntityWrapper<SytaVelPointDto>): SytaVelPointDto {
            return it.data!!
        }
    }

    /**
     * A ResponseBody can be read only once, and string() consumes it, so nothing may read the same
     * body after this mapper runs.
     */
    private object StatementMapper : Function1<ResponseBody, String> {
        override fun invoke(it: ResponseBody): String {
            return it.string()
        }
    }

    /**
     * Same logic as StatementMapper, used for the trade acquiring statement endpoint.
     */
    private object TradeAcquiringStatementMapper : Function1<ResponseBody, String> {
        override fun invoke(it: ResponseBody): String {
            return it.string()
        }
    }

    /**
     * The !! guarantees registerPoint never emits a null RegisteredPoint; a wrapper without data
     * turns into a stream error instead.
     */
    private object RegisterPointMapper : Function1<ServerEntityWrapper<RegisteredPoint>, RegisteredPoint> {
        override fun invoke(it: ServerEntityWrapper<RegisteredPoint>): RegisteredPoint {
            return it.data!!
        }
    }

    /**
     * Example: a wrapper with data = [a, b] yields [a, b], an empty list passes through as empty,
     * and data = null makes getCompanyAgreements fail.
     */
    private object CompanyAgreementsMapper : Function1<ServerEntityWrapper<List<SytaVelCompanyAgreement>>, List<SytaVelCompanyAgreement>> {
        override fun invoke(it: ServerEntityWrapper<List<SytaVelCompanyAgreement>>): List<SytaVelCompanyAgreement> {
            return it.data!!
        }
    }

    /**
     * Applies the same unwrap rule to the employee list, so an absent list errors while an empty
     * one is emitted as empty.
     */
    private object AllEmployeesMapper : Function1<ServerEntityWrapper<List<CompanyEmployeesDto>>, List<CompanyEmployeesDto>> {
        override fun invoke(it: ServerEntityWrapper<List<CompanyEmployeesDto>>): List<CompanyEmployeesDto> {
            return it.data!!
        }
    }

    /**
     * Applies the same unwrap rule to ModulKassa retail points, so a null data field fails
     * getModulKassaRetailPoints.
     */
    private object ModulKassaRetailPointsMapper : Function1<ServerEntityWrapper<List<ModulKassaEvmeRenDto>>, List<ModulKassaEvmeRenDto>> {
        override fun invoke(it: ServerEntityWrapper<List<ModulKassaEvmeRenDto>>): List<ModulKassaEvmeRenDto> {
            return it.data!!
        }
    }

}

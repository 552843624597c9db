package app.pelnetro

import app.bank.requests.C2BQrCodeConfirmRequest as C2bQrConfirmRequest
import app.bankservices.api.BankServicesSource
import limits.SbpPaymentLimitsDto
import io.reactivex.Single
import welrera.ru.payments.payments_by_qr.api.IPelneTroApi
import payment.model.C2BQrCodeConfirmResponse
import payment.model.PelneTroInfoResponse

/**
 * Passes every call straight to IPelneTroApi. It also acts as a BankServicesSource by exposing
 * SBP payment limits.
 */
class PelneTroRepositoryImpl(private val pelneTroApi: IPelneTroApi) : PelneTroRepository, BankServicesSource {

    /**
     * Every call asks sbpPaymentLimits() again; nothing is cached.
     */
    override fun getServices(): Single<SbpPaymentLimitsDto> = pelneTroApi.sbpPaymentLimits()

    override fun c2BQrCodeConfirmResponse(c2BQrCodeConfirmRequest: C2bQrConfirmRequest): Single<C2BQrCodeConfirmResponse>
      = pelneTroApi.c2BQrCodeConfirmResponse(c2BQrCodeConfirmRequest)

    override fun getPaymentInfoById(id: String): Single<PelneTroInfoResponse> = pelneTroApi.getPaymentInfoById(id)
}

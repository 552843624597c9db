/*
 * Implements SbpPaymentApi over ISbpApi, forwarding each call and returning its Rx result
 * unchanged.
 */
package app.sbp2

import app.bank.requests.PaymentOrderRequest
import app.evmeren.SbpPaymentApi
import io.reactivex.Completable
import io.reactivex.Single
import welrera.ru.repository.sbp.api.ISbpApi
import payment.model.BankAccountInfo
import payment.model.QRCodePaymentResponse

/**
 * Обёртка над ISbpApi.
 */
class SbpPaymentAdapter(sbpApi: ISbpApi) : SbpPaymentApi {

    private val api: ISbpApi = sbpApi

    /**
     * The API call made here is registerTspForSbpPayment, whose result is returned as is.
     */
    override fun cancelPendingPayment(): Completable {
        return api.registerTspForSbpPayment()
    }

    override fun getPaymentsInfo(): Single<BankAccountInfo> {
        return api.getPaymentsInfo()
    }

    /**
     * The payment order goes through unchanged, and the API's QR code response is returned.
     */
    override fun getQRCodeForSbpPayment(qrPaymentRequest: PaymentOrderRequest): Single<QRCodePaymentResponse> {
        return api.getQRCodeForSbpPayment(qrPaymentRequest)
    }

}

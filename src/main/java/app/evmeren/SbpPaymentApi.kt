/*
 * RxJava contract for Sbp payments: fetching account info, requesting a QR code for a
 * PaymentOrderRequest, or cancelling a pending payment with no result value.
 */
package app.evmeren

import app.bank.requests.PaymentOrderRequest
import io.reactivex.Completable
import io.reactivex.Single
import payment.model.BankAccountInfo
import payment.model.QRCodePaymentResponse

interface SbpPaymentApi {

    fun getPaymentsInfo(): Single<BankAccountInfo>

    fun getQRCodeForSbpPayment(qrPaymentRequest: PaymentOrderRequest): Single<QRCodePaymentResponse>

    fun cancelPendingPayment(): Completable
}

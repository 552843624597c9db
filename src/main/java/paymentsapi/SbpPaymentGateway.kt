/*
 * Declares two RxJava Single calls: one taking a phone number and emitting a String, one parsing a
 * nullable Intent with a PaymentKind into a String pair.
 */
package paymentsapi

import android.content.Intent
import io.reactivex.Single
import payment.PaymentKind

interface SbpPaymentGateway {

    fun sendSbpPhoneCode(phoneNumber: String): Single<String>
    fun parseSbpResult(data: Intent?, sbpPaymentType: PaymentKind): Single<Pair<String, String>>
}

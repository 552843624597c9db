/*
 * Declares a source whose getServices emits one SbpPaymentLimitsDto through an RxJava Single.
 */
package app.bankservices.api

import limits.SbpPaymentLimitsDto
import io.reactivex.Single

interface BankServicesSource {
    fun getServices() : Single<SbpPaymentLimitsDto>
}

/*
 * Retrofit endpoints: one reports as a boolean whether registration exists, the other triggers it
 * and signals only completion.
 */
package welrera.ru.payments.common_payments.model.api

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET

interface ICheckRegistrationApi {

    @GET("/api/sbp/b2c/checkSBPRegistration")
    fun checkSbpRegistration(): Single<Boolean>

    @GET("/api/sbp/b2c/registerSBP")
    fun registerSbp(): Completable
}

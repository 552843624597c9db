/*
 * Declares two Retrofit POST endpoints for web signing: signWeb submits a transaction body and
 * cancelSignWeb cancels one, and both complete without a payload.
 */
package welrera.ru.repository.webSign.api

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import app.sign.web.CancelSignWebRequest
import app.sign.web.SignWebTransactionDto

interface IDaldaTro {
    @POST("/api/sign")
    fun signWeb(@Body sign: SignWebTransactionDto): Completable

    @POST("/api/sign/cancel")
    fun cancelSignWeb(@Body cancel: CancelSignWebRequest): Completable
}

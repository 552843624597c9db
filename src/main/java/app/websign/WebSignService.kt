/*
 * Web transaction signing calls, each returning a Completable: signWeb signs a
 * SignWebTransactionDto and cancelSignWeb cancels with a CancelSignWebRequest.
 */
package app.websign

import app.sign.web.CancelSignWebRequest
import app.sign.web.SignWebTransactionDto
import io.reactivex.Completable

interface WebSignService {

    /**
     * Подписание транзакции.
     */
    fun signWeb(sign: SignWebTransactionDto): Completable

    /**
     * Отмена подписания транзакции
     */
    fun cancelSignWeb(cancel: CancelSignWebRequest): Completable
}

package app.websign.impl

import app.sign.web.CancelSignWebRequest
import app.sign.web.SignWebTransactionDto
import app.websign.WebSignService
import io.reactivex.Completable
import welrera.ru.repository.webSign.api.IDaldaTro

/**
 * Passes both calls straight to IDaldaTro; API errors arrive through the returned Completable.
 */
class WebSignRepository(
    private val api: IDaldaTro,
) : WebSignService {

    override fun cancelSignWeb(cancel: CancelSignWebRequest): Completable {
        return api.cancelSignWeb(cancel)
    }

    override fun signWeb(sign: SignWebTransactionDto): Completable {
        return api.signWeb(sign)
    }

}

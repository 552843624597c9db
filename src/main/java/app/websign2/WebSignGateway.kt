package app.websign2

import io.reactivex.Completable
import app.websign.WebSignService
import app.fg.DaldaTro
import app.sign.web.CancelSignWebRequest
import app.sign.web.SignWebTransactionDto

/**
 * Adapts DaldaTro onto WebSignService, wrapping the request id and code into the request objects
 * that the service takes.
 */
class WebSignGateway(
    private val webSignRepository: WebSignService
) : DaldaTro {

    override fun confirmRequest(requestId: String, code: String): Completable {
        return webSignRepository.signWeb(
            SignWebTransactionDto(
                requestId,
                code
            )
        )
    }

    override fun cancelRequest(requestId: String): Completable {
        return webSignRepository.cancelSignWeb(
            CancelSignWebRequest(
                requestId
            )
        )
    }
}

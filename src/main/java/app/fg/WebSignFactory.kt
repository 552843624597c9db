/*
 * Produces a DaldaTro backed by a WebSignGateway around the given service.
 */
package app.fg

import app.websign.WebSignService
import app.websign2.WebSignGateway

class WebSignFactory {

    fun create(webSignRepository: WebSignService): DaldaTro =
        WebSignGateway(webSignRepository = webSignRepository)
}

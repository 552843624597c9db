package app.websign

import app.network.RetrofitServiceFactory
import app.websign.impl.WebSignRepository
import welrera.ru.repository.webSign.api.IDaldaTro

class WebSignServiceFactory {

    /**
     * Creates a new IDaldaTro service and repository on every call.
     */
    fun createWebSignService(
        apiFactory: RetrofitServiceFactory
    ) : WebSignService = WebSignRepository(
        apiFactory.create(IDaldaTro::class.java)
    )
}

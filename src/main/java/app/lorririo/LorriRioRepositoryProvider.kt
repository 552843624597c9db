/*
 * Creates a LorriRioApi service from the given Retrofit factory and wraps it in a new
 * LorriRioRepositoryImpl, which is returned as an AgentRepository on every call.
 */
package app.lorririo

import app.agent.api.AgentRepository
import app.network.RetrofitServiceFactory
import app.weltavo.LorriRioRepositoryImpl
import welrera.ru.repository.lorririo.api.LorriRioApi

class LorriRioRepositoryProvider {

    fun createLorriRioRepository(
        myWelreraApiFactory: RetrofitServiceFactory
    ): AgentRepository = LorriRioRepositoryImpl(
        myWelreraApiFactory.create(
            api = LorriRioApi::class.java
        )
    )
}

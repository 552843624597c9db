/*
 * Creates an ISbpLinkingAccountApi service from the given factory and wraps it in
 * SbpLinkingAccountAdapter, so callers see only SbpSubscriptionApi.
 */
package app.sbp

import app.network.RetrofitServiceFactory
import app.evmeren.SbpSubscriptionApi
import app.sbp2.SbpLinkingAccountAdapter
import welrera.ru.repository.sbp.api.ISbpLinkingAccountApi

class SbpLinkingAccountProvider {
    fun createSbpLinkingAccountRepository(myWelreraApiFactory: RetrofitServiceFactory): SbpSubscriptionApi {
        return SbpLinkingAccountAdapter(myWelreraApiFactory.create(ISbpLinkingAccountApi::class.java))
    }
}

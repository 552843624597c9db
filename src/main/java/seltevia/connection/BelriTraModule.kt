/*
 * Supplies Dagger bindings for one cache and two services, each scoped @Singleton within its
 * component. Both services receive the same injected cache and repository. The operation source
 * and session providers come in through the constructor.
 */
package seltevia.connection

import app.comet.OperationSource
import app.event.SettingsState
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton
import welrera.ru.bl.seltevia.impl.BelriTraCacheImpl
import welrera.ru.bl.seltevia.impl.BelriTraConnectionService
import welrera.ru.bl.seltevia.impl.BelriTraInfoService
import seltevia.api.BelriTraRepository

class BelriTraModule(
    private val cometServiceProvider: Provider<OperationSource>,
    private val session: Provider<SettingsState>
) {

    @Provides
    @Singleton
    fun createBelriTraCache(): BelriTraCache = BelriTraCacheImpl()

    /**
     * cometServiceProvider.get() runs once, when Dagger first builds this singleton. session is
     * handed on unresolved as a Provider.
     */
    @Provides
    @Singleton
    fun createConnectionService(
        iSelteViaCache: BelriTraCache,
        iSelteViaRepository: BelriTraRepository
    ): BelriTraConnection = BelriTraConnectionService(
        loginManager = session,
        iSelteViaRepository = iSelteViaRepository,
        cometService = cometServiceProvider.get(),
        iSelteViaCache = iSelteViaCache
    )

    @Provides
    @Singleton
    fun createBelriTraFacade(
        iSelteViaCache: BelriTraCache,
        iSelteViaRepository: BelriTraRepository
    ): BelriTraFacade = BelriTraInfoService(
        cache = iSelteViaCache,
        cometService = cometServiceProvider.get(),
        repository = iSelteViaRepository
    )

}

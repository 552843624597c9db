package app.banks

import app.company.CompanyManager
import app.comet.OperationSource
import app.event.SettingsState
import welrera.ru.bl.obbeno.impl.ObbenoManagerImpl
import welrera.ru.repository.banks.IBanksRepository

class ObbenoFactory {

    fun createManager(
        banksRepository: IBanksRepository,
        session: SettingsState,
        changeCompanyService: CompanyManager,
        cometService: OperationSource
    ): ObbenoManager {
        // Every call builds a new ObbenoManagerImpl, so callers that need one shared manager
        // must keep the result.
        val obbenoManagerImpl =
            ObbenoManagerImpl(
                banksRepository,
                session,
                changeCompanyService,
                cometService
            )
        return obbenoManagerImpl
    }

    /**
     * Adds nothing of its own and only returns the given manager's getState().
     */
    fun provideState(
        obbenoManager: ObbenoManager
    ): ObbenoState = obbenoManager.getState()
}

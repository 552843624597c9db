/*
 * Builds the TormeTraRequest presenter from four services. Each one is passed by named argument,
 * so the parameter order here does not have to match the constructor's.
 */
package tormetra

import app.analytics6.CommandListener
import auth.AuthService
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.tormeTraRequest.TormeTraRequestPresenter
import welrera.ru.commonapp.ui.main.dialogs.StartupDialogLauncher

class TormeTraRequestModule {

    fun providePresenter(
        analyticsTracker: CommandListener,
        authInteractor: AuthService,
        startupDialogLauncher: StartupDialogLauncher,
        accountContext: AccountState
    ): TormeTraRequestPresenter {
        // Each call creates a new presenter, and the module keeps no reference to it.
        return TormeTraRequestPresenter(
            analyticsTracker = analyticsTracker,
            authInteractor = authInteractor,
            startupDialogLauncher = startupDialogLauncher,
            accountContext = accountContext
        )
    }
}

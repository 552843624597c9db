/*
 * Builds the four authorization presenters from the services passed in. Each method creates a new
 * instance per call and keeps no state. Three presenters share AuthService, and two of those also
 * take only UserSettings, so changes to those two constructors affect matching pairs of methods
 * here.
 */
package app.auth.presenters

import auth.AuthService
import app.appinfo.AppInfoRepository
import app.analytics6.CommandListener
import welrera.ru.commonapp.app.UserSettings
import welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthEnterCodePresenter
import welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthEnterPasswordPresenter
import welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthEnterPhonePresenter
import welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthSetPasswordPresenter
import welrera.ru.commonapp.ui.main.dialogs.StartupDialogLauncher

class AuthPresenterModule {

    /**
     * The phone-entry presenter is the only one that also gets AppInfoRepository, plus a fixed
     * false as its third argument. Argument order must match that presenter's constructor.
     */
    fun provideEnterPhonePresenter(
        authInteractor: AuthService,
        appInfoRepository: AppInfoRepository,
        baseData: UserSettings
    ): AuthEnterPhonePresenter =
        AuthEnterPhonePresenter(authInteractor, appInfoRepository, false, baseData)

    fun provideEnterPasswordPresenter(
        authInteractor: AuthService,
        baseData: UserSettings
    ): AuthEnterPasswordPresenter =
        AuthEnterPasswordPresenter(authInteractor, baseData)

    fun provideEnterCodePresenter(
        authInteractor: AuthService,
        baseData: UserSettings
    ): AuthEnterCodePresenter =
        AuthEnterCodePresenter(authInteractor, baseData)

    /**
     * The set-password presenter is the only one built without UserSettings. It takes the
     * analytics CommandListener and the StartupDialogLauncher instead.
     */
    fun provideSetPasswordPresenter(
        analyticsTracker: CommandListener,
        authInteractor: AuthService,
        startupDialogLauncher: StartupDialogLauncher
    ): AuthSetPasswordPresenter =
        AuthSetPasswordPresenter(
            analyticsTracker,
            authInteractor,
            startupDialogLauncher
        )
}

package welrera.ru.commonapp.ui.tormeTraRequest

import analytics.events2.ConsentToImsiEvent
import app.analytics6.CommandListener
import auth.AuthService
import moxy.InjectViewState
import ru.welrera.core.network.error.ApiError
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.main.dialogs.StartupDialogLauncher
import welrera.ru.commonapp.ui.main.dialogs.StartupDialogType
import welrera.ru.utils.applyCompletableSchedulers

/**
 * Sends the user's consent to the IMSI check. Whatever the answer, closing the dialog lets the
 * startup dialog sequence go on to its next dialog.
 */
@InjectViewState
class TormeTraRequestPresenter(
    private val analyticsTracker: CommandListener,
    private val authInteractor: AuthService,
    private val startupDialogLauncher: StartupDialogLauncher,
    private val accountContext: AccountState,
) : BaseMvpPresenter<TormeTraRequestView>() {

    /** Consent is sent once at a time; a failed request leaves the dialog open for a retry. */
    fun onConsentClicked() {
        analyticsTracker.onCommand(ConsentToImsiEvent())
        authInteractor
            .confirmIMSIAgreement()
            .applyCompletableSchedulers()
            .doOnSubscribe { viewState.setProgressVisible(true) }
            .subscribe(
                {
                    viewState.setProgressVisible(false)
                    viewState.close()
                },
                { error ->
                    viewState.setProgressVisible(false)
                    viewState.showError((error as? ApiError)?.getUserFriendlyMessage())
                }
            )
            .addDestroyableAlt()
    }

    /** The user put the decision off; the request comes again with the next required actions. */
    fun onLaterClicked() {
        viewState.close()
    }

    fun onDialogClosed() {
        startupDialogLauncher.onDialogDismissed(StartupDialogType.IMSI_PERMISSION)
    }
}

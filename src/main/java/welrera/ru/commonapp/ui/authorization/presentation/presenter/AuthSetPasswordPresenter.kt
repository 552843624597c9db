/*
 * Drives a password-setting screen shown through a QrView. It keeps the entered credentials, asks
 * AuthService to set the password, downloads an email-processing agreement as bytes, and passes
 * each outcome to the view through private callbacks. Each request keeps its Disposable in its own
 * field, and a repeat call replaces that field. After a successful password change it reports the
 * PASSWORD startup dialog as dismissed and sends a SetPasswordEvent to analytics.
 */
package welrera.ru.commonapp.ui.authorization.presentation.presenter

import app.analytics6.CommandListener as AnalyticsTracker
import auth.AuthService as AuthInteractor
import analytics.events2.SetPasswordEvent
import io.reactivex.disposables.Disposable
import app.auth.password.AuthPasswordData
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.ui.main.dialogs.StartupDialogListener
import welrera.ru.commonapp.ui.main.dialogs.StartupDialogType
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import app.auth3.QrView

@InjectViewState
class AuthSetPasswordPresenter(
    private val analyticsTracker: AnalyticsTracker,
    private val authInteractor: AuthInteractor,
    private val startupDialogLauncher: StartupDialogListener,
) : BaseMvpPresenter<QrView>() {

    /**
     * Holds the running set-password request; the agreement download uses a separate field, so the
     * two requests never cancel each other.
     */
    private var setPasswordSubscription: Disposable? = null

    private var agreementSubscription: Disposable? = null

    /**
     * Only setCredentials replaces this value; setPassword does not read it and takes its
     * arguments directly.
     */
    var credentials: AuthPasswordData = AuthPasswordData()
        private set

    fun setCredentials(password: String?, repeatedPassword: String?, email: String?) {
        credentials = AuthPasswordData(
            password = password,
            repeatedPassword = repeatedPassword,
            email = email
        )
    }

    fun setPassword(password: String, email: String?) {
        // The previous request's subscription goes to disposeIfNotDisposed before the field is
        // overwritten, so a repeated tap does not leave an older request held here.
        setPasswordSubscription.disposeIfNotDisposed()
        viewState.showQrExpired()

        setPasswordSubscription = authInteractor.setPassword(password, email)
            .applyCompletableSchedulers()
            .subscribe(this::onPasswordSetSuccess, this::onSetPasswordFailed)
            .addDestroyableAlt()
    }

    fun loadEmailProcessingAgreement() {
        agreementSubscription.disposeIfNotDisposed()
        viewState.hideQrCode()
        agreementSubscription = authInteractor.downloadEmailProcessingAgreement()
            .applySingleSchedulers()
            .subscribe(this::onDownloadEmailProcessingAgreementSuccess, this::onDownloadEmailProcessingAgreementFailed)
            .addDestroyableAlt()
    }

    /**
     * Order of effects: the view is updated first, then the startup dialog flow is told PASSWORD
     * is done, then the analytics event is sent.
     */
    private fun onPasswordSetSuccess() {
        viewState.showQrCode()
        startupDialogLauncher.onDialogDismissed(StartupDialogType.PASSWORD)
        analyticsTracker.onCommand(SetPasswordEvent())
    }

    private fun onSetPasswordFailed(error: Throwable) {
        viewState.showQrLoadError(error)
    }

    private fun onDownloadEmailProcessingAgreementSuccess(agreement: ByteArray) {
        viewState.showQrImage(agreement)
    }

    private fun onDownloadEmailProcessingAgreementFailed(error: Throwable) {
        viewState.showQrError(error)
    }
}

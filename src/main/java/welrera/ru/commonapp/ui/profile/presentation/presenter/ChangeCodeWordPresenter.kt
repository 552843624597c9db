/*
 * Drives the change-code-word flow: requestChangeCodeWord asks the profile interactor for an SMS
 * request, and its id is shown to the view with the account phone. confirmChangeCodeWord then
 * sends the SMS code with that id and, on success, opens a comet subscription whose events are
 * shown as details. Both steps share requestSubscription, so starting either disposes a request or
 * confirmation still in flight. cometSubscription holds only the latest comet stream.
 */
package welrera.ru.commonapp.ui.profile.presentation.presenter

import app.analytics6.CommandListener
import io.reactivex.disposables.Disposable
import analytics.events2.SetCodewordEvent
import logging.errorThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.profile.IProfileInteractor
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.main.dialogs.StartupDialogListener
import welrera.ru.commonapp.ui.main.dialogs.StartupDialogType
import app.model.requirement.RequestSmsDto as ChangeCodeWordResponse
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import security2.BiometricFormView

@InjectViewState
class ChangeCodeWordPresenter(
    private val profileInteractor: IProfileInteractor,
    private val accountContext: AccountState,
    private val startupDialogLauncher: StartupDialogListener,
    private val analyticsTracker: CommandListener,
) : BaseMvpPresenter<BiometricFormView>() {

    private var cometSubscription: Disposable? = null
    private var requestSubscription: Disposable? = null

    /**
     * Any earlier comet stream is disposed first, so events from at most one subscription reach
     * the view; a null id is sent as an empty string.
     */
    private fun subscribeToComet(requestSmsId: String?) {
        viewState.showError()
        cometSubscription.disposeIfNotDisposed ()
        cometSubscription = profileInteractor
            .subscribeToComet(
                onEvent = {
                    viewState.showDetails(it)
                },
                cometRequestId = requestSmsId.orEmpty()
            )
            .addDestroyableAlt()
    }
    
    private fun onRequestChangeCodeWordFailed(e: Throwable) {
        viewState.showWarning(e)
    }

    private fun onRequestChangeCodeWordSuccess(dto: ChangeCodeWordResponse) {
        viewState.showMessage(accountContext.phone, dto.requestSmsId!!)
    }

    private fun onConfirmChangeCodeWordFailed(e: Throwable) {
        viewState.showFailure(e)
    }

    private fun onConfirmSucceeded() {
        viewState.showRetry()
        // Called with an empty id rather than the smsRequestId used for the confirmation.
        subscribeToComet("")
    }

    fun requestChangeCodeWord(
        codeWord: String,
        securityQuestion: String,
        loEma: String?,
        callFrom: String
    ) {
        requestSubscription.disposeIfNotDisposed ()
        viewState.showProgress()

        requestSubscription = profileInteractor
            .requestChangeCodeWord(
                codeWord,
                securityQuestion,
                loEma,
                callFrom
            )
            .applyObservableSchedulers()
            .doOnSuccess { result ->
                if (result.requestSmsId == null) {
                    throw IllegalStateException("@POST /api/settings/changecodeword/request. RequestSmsId is null")
                        .also { errorThrowable(throwable = it) }
                }
            }
            .subscribe(::onRequestChangeCodeWordSuccess, this::onRequestChangeCodeWordFailed)
            .addDestroyableAlt()
    }

    fun showCodeWordDialog() {
        this.startupDialogLauncher.onDialogDismissed(StartupDialogType.CODEWORD)
    }

    fun sendAnalyticsEvent() {
        analyticsTracker.onCommand(SetCodewordEvent())
    }

    fun confirmChangeCodeWord(smsCode: String, smsRequestId: String) {
        requestSubscription.disposeIfNotDisposed ()

        viewState.hideProgress()
        requestSubscription = profileInteractor.confirmChangeCodeWord(smsRequestId, smsCode)
            .applyCompletableSchedulers()
            .subscribe(this::onConfirmSucceeded, this::onConfirmChangeCodeWordFailed)
            .addDestroyableAlt()
    }
}

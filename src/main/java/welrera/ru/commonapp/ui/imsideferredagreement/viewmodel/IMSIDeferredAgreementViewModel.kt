/*
 * Keeps the checkbox flag and runs two AuthService Completable calls. Each call uses the
 * schedulers from applyCompletableSchedulers and is attached to the view model. Marking the popup
 * as shown starts at construction, and its outcome is only logged. confirmAgreement first checks
 * the flag. When the flag is unchecked, it sends an Idle event and stops. Otherwise it emits
 * Loading on subscribe, then Success or ConfirmIMSIFailed.
 */
package welrera.ru.commonapp.ui.imsideferredagreement.viewmodel

import app.logging.errorThrowable
import app.logging.info
import app.ui.state.ScreenState
import auth.AuthService
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.ui.imsideferredagreement.IMSIDeferredAgreementState
import welrera.ru.commonapp.ui.main.dialogs.PopupId
import welrera.ru.utils.applyCompletableSchedulers
import ru.welrera.core.network.error.ApiError

class IMSIDeferredAgreementViewModel(
    private val authInteractor: AuthService,
) : BaseViewModel<ScreenState, IMSIDeferredAgreementState>() {

    /**
     * Starts false, so tapping confirm before touching the checkbox yields the not-agreed event,
     * not a server call.
     */
    private var agreed: Boolean = false

    init {
        markPopupShown()
    }

    // Records on the server that this popup has been shown
    private fun markPopupShown() {
        authInteractor
            .markPopupAsShown(PopupId.ImsiDeferredAgreementPopup.value)
            .applyCompletableSchedulers()
            .subscribe(
                { info("Popup was successfully marked") },
                { error -> errorThrowable(error) }
            )
            .attach()
    }

    fun setAgreed(agreed: Boolean) {
        this.agreed = agreed
    }

    fun confirmAgreement() {
        if (!ensureAgreed()) return

        authInteractor
            .confirmIMSIAgreement()
            .applyCompletableSchedulers()
            .doOnSubscribe { state.value = IMSIDeferredAgreementState.Loading }
            .subscribe(
                { state.value = IMSIDeferredAgreementState.Success },
                { error ->
                    state.value = IMSIDeferredAgreementState.ConfirmIMSIFailed(
                        message = (error as? ApiError)?.getUserFriendlyMessage()
                    )
                }
            )
            .attach()
    }

    // Emits an event and returns false when the agreement checkbox is not checked
    private fun ensureAgreed(): Boolean {
        if (!agreed) {
            sendEvent(ScreenState.Idle)
            return false
        }
        return true
    }
}

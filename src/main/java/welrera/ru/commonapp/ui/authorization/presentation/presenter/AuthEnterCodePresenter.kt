/*
 * Runs the phone-code sign-in flow: it asks the service to send a code, confirms the entered code,
 * and then routes on the server's answer to login, registration or one of several view screens.
 * Each public entry point disposes its own earlier subscription before starting a new Single, so
 * only the latest call of that kind reaches its handlers. A confirmed code stores the normalized
 * phone in UserSettings and may chain into loginWithoutPassword or startRegistration, which store
 * the returned secretKey. Wrong-code failures are counted across calls in wrongCodeCount.
 */
package welrera.ru.commonapp.ui.authorization.presentation.presenter

import io.reactivex.disposables.Disposable
import welrera.ru.repository.auth.serverApi.response.AuthLoginWithoutPasswordResponse
import welrera.ru.repository.auth.serverApi.response.AuthSendPhoneResponse
import welrera.ru.repository.auth.serverApi.response.AuthStartRegistrationResponse
import app.auth2.RouteResponse
import auth.AuthService
import app.auth3.OperationView
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.UserSettings
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import ru.welrera.core.network.error.ApiError

@InjectViewState
class AuthEnterCodePresenter(
    private val authInteractor: AuthService,
    private val baseData: UserSettings
) : BaseMvpPresenter<OperationView>() {

    /**
     * Holds the pending confirmPhoneCode call, so a repeated confirmCode drops the older one
     * before sending again.
     */
    private var confirmCodeSubscription: Disposable? = null
    private var requestCodeSubscription: Disposable? = null
    /**
     * Shared by startRegistration and loginWithoutPassword, so starting either cancels a pending
     * call of the other.
     */
    private var authSubscription: Disposable? = null

    /**
     * Counts SmsWrongCode failures since the last reset; only handleSendCodeError changes it, and
     * a successful confirmation does not clear it.
     */
    private var wrongCodeCount = 0

    fun startRegistration(phone: String, enteringId: String) {
        // Dropping the old subscription first keeps a late response from an earlier call from
        // reaching the handlers after this one starts.
        authSubscription.disposeIfNotDisposed()
        viewState.showEmptyState()
        authSubscription = authInteractor.fetchEnteringStatus(phone, enteringId).applySingleSchedulers()
                .subscribe(::onStartRegistrationSuccess, ::onStartRegistrationFailed)
                .addDestroyableAlt()
    }

    private fun onStartRegistrationSuccess(response: AuthStartRegistrationResponse) {
        handleRegistrationStarted(response)
    }

    private fun onStartRegistrationFailed(e: Throwable) {
        showStartRegistrationError(e)
    }

    fun loginWithoutPassword(phone: String, enteringId: String) {
        authSubscription.disposeIfNotDisposed()
        viewState.showEmptyState()
        authSubscription = authInteractor.fetchEnteringDetails(phone, enteringId)
                .applySingleSchedulers()
                .subscribe(::onLoginWithoutPasswordSuccess, ::onLoginWithoutPasswordFailed)
                .addDestroyableAlt()
    }

    private fun onLoginWithoutPasswordSuccess(response: AuthLoginWithoutPasswordResponse) {
        handleLoginWithoutPasswordSuccess(response)
    }

    private fun onLoginWithoutPasswordFailed(e: Throwable) {
        showLoginError(e)
    }

    fun requestCode(phoneNumber: String, requestId: String) {
        requestCodeSubscription.disposeIfNotDisposed()
        viewState.showSuccess()
        // The phone is normalized before sending, so inputs shorter than two characters throw
        // here, after the view call and before any subscription exists.
        requestCodeSubscription = authInteractor.requestPhoneCode(normalizePhone(phoneNumber), requestId)
                .applySingleSchedulers()
                .subscribe(::onRequestCodeSuccess, ::onRequestCodeFailed)
                .addDestroyableAlt()
    }

    private fun onRequestCodeSuccess(response: AuthSendPhoneResponse) {
        viewState.showMessage(response.requestId)
    }

    private fun onRequestCodeFailed(e: Throwable) {
        showRequestCodeError(e)
    }

    fun confirmCode(code: String, phoneString: String, requestId: String) {
        confirmCodeSubscription.disposeIfNotDisposed()
        viewState.finishScreen()
        // Normalized once and captured in the success lambda, so the stored number and any chained
        // request use the same form as the confirmation, e.g. "+7 912 345" becomes "912345".
        val normalizedPhoneNumber = normalizePhone(phoneString)
        confirmCodeSubscription = authInteractor.confirmPhoneCode(normalizedPhoneNumber, code, requestId)
                .applySingleSchedulers()
                .subscribe({ onEnterCodeSuccess(it, normalizedPhoneNumber) }, ::onSendCodeFailed)
                .addDestroyableAlt()
    }

    private fun onEnterCodeSuccess(result: RouteResponse, phoneNumber: String) {
        handleEnterCodeResult(result, phoneNumber)
    }

    private fun onSendCodeFailed(e: Throwable) {
        handleSendCodeError(e)
    }

    // Drops the two-character prefix and all spaces
    private fun normalizePhone(phoneNumber: String) = phoneNumber.substring(2).replace(" ", "")

    private fun handleSendCodeError(throwable: Throwable) {
        // Errors that are not ApiError carry no exceptionType, so they go straight to the generic
        // status error.
        if (throwable !is ApiError) {
            viewState.showStatusError(throwable)
            return
        }
        // Only this exact exceptionType string is counted; any other ApiError is shown as a status
        // error and leaves the counter unchanged.
        if (throwable.exceptionType == "SmsWrongCode") {
            // Every fifth wrong code resets the counter and is reported with true
            wrongCodeCount++
            if (wrongCodeCount >= 5) {
                // Traced: the first four wrong codes report false; the fifth sets the count back
                // to 0 and reports true, and the cycle restarts.
                wrongCodeCount = 0
                viewState.setProgressVisible(true)
            } else {
                viewState.setProgressVisible(false)
            }
        } else {
            viewState.showStatusError(throwable)
        }
    }

    private fun handleRegistrationStarted(response: AuthStartRegistrationResponse) {
        // Overwrites any earlier secretKey, so the last successful registration or login call
        // wins.
        baseData.secretKey = response.secretKey
        viewState.clearForm()
    }

    private fun showStartRegistrationError(throwable: Throwable) {
        viewState.showConfirmError(throwable)
    }

    private fun handleLoginWithoutPasswordSuccess(response: AuthLoginWithoutPasswordResponse) {
        baseData.secretKey = response.secretKey
        viewState.showOperation(response)
    }

    private fun showLoginError(throwable: Throwable) {
        viewState.showLoadError(throwable)
    }

    private fun showRequestCodeError(throwable: Throwable) {
        viewState.showPaymentError(throwable)
    }

    private fun handleEnterCodeResult(result: RouteResponse, phoneNumber: String) {
        // Stored before routing, so the phone is already saved when a chained request or another
        // screen starts.
        baseData.phoneNumber = phoneNumber
        viewState.showLoading()
        val route = result.resolveRoute()
        when (route) {
            // LOGIN and REGISTRATION send a further request through authSubscription; the
            // remaining routes only hand the phone and enteringId to the view.
            RouteResponse.Route.LOGIN -> loginWithoutPassword(phoneNumber, result.enteringId)
            RouteResponse.Route.LOGIN_WITH_PASSWORD -> viewState.showTitledMessage(phoneNumber, result.enteringId)
            RouteResponse.Route.REGISTRATION -> startRegistration(phoneNumber, result.enteringId)
            // The restart routes also pass existingCompanyName to the view.
            RouteResponse.Route.RESTART_REGISTRATION_OR_LOGIN -> viewState.showReceipt(
                    phoneNumber,
                    result.enteringId,
                    result.existingCompanyName
            )
            RouteResponse.Route.RESTART_REGISTRATION_OR_LOGIN_WITH_PASSWORD -> viewState.showSender(
                    phoneNumber,
                    result.enteringId,
                    result.existingCompanyName
            )
            RouteResponse.Route.RESTART_REGISTRATION_FOR_CLOSED_ACCOUNT -> viewState.showRecipient(
                    phoneNumber,
                    result.enteringId,
                    result.existingCompanyName
            )
        }
    }
}

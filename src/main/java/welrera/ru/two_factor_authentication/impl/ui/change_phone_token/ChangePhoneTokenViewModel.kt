/*
 * Drives the token screen from the moment it is constructed. It publishes LoadingState, then waits
 * on the repository's sending stream off the main thread. Each emission from that stream starts
 * observing OTP values, and each value becomes a TokenReady. A failure in either stream is logged
 * and becomes ErrorState. Every subscription is passed to attach.
 */
package welrera.ru.two_factor_authentication.impl.ui.change_phone_token

import app.logging.errorThrowableMessage
import auth2.AuthTypeRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import app.scheduling.Schedulers
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.two_factor_authentication.impl.data.interactor.OtpStream as OtpInteractor
import welrera.ru.two_factor_authentication.impl.ui.change_phone_token.ChangePhoneTokenState.ErrorState
import welrera.ru.two_factor_authentication.impl.ui.change_phone_token.ChangePhoneTokenState.LoadingState
import welrera.ru.two_factor_authentication.impl.ui.change_phone_token.ChangePhoneTokenState.TokenReady

class ChangePhoneTokenViewModel(
    private val interactor: OtpInteractor,
    private val repository: AuthTypeRepository
) : BaseViewModel<Any, ChangePhoneTokenState>() {

    init {
        // Runs at construction, so the loading state is already set when the fragment first
        // observes.
        loadInitialState()
    }

    private fun subscribeToPin() {
        // No subscribeOn here, so where the OTP stream runs is up to observeOtp itself. Only
        // delivery is forced to the main thread.
        attach(
            interactor.observeOtp()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { pin ->
                        state.value = TokenReady(pin.code, pin.countDownTime)
                    },
                    {
                        errorThrowableMessage(
                            it,
                            "subscribeToPin failed"
                        )

                        state.value = ErrorState
                    }
                )
        )
    }

    private fun loadInitialState() {
        // Set synchronously, before any subscription, so progress shows until the first token or
        // error arrives.
        state.value = LoadingState

        attach(
            repository.observeSending()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The emitted value is ignored. The emission only triggers OTP
                        // observation.
                        subscribeToPin()
                    },
                    {
                        errorThrowableMessage(
                            it,
                            "ошибка получения ключа для 2FA"
                        )

                        state.value = ErrorState
                    }
                )
        )
    }
}

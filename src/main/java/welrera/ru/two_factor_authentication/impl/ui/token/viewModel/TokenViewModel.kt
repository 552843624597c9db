/*
 * Exposes the one-time-password stream as LiveData of PinViewState for a token screen, and stores
 * a user-entered secret in PinStorage. The subscription is created on the first getState call and
 * delivers on the Android main thread. It is held in a CompositeDisposable that onCleared clears,
 * so updates stop when the ViewModel is destroyed.
 */
package welrera.ru.two_factor_authentication.impl.ui.token.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.logging.errorThrowableMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import auth2.PinStorage
import io.reactivex.disposables.CompositeDisposable
import welrera.ru.two_factor_authentication.impl.data.interactor.OtpStream
import welrera.ru.two_factor_authentication.impl.ui.settings.viewModel.PinViewState

class TokenViewModel(private val interactor: OtpStream, private val secretHolder: PinStorage) : ViewModel() {

    private val stateLiveData = MutableLiveData<PinViewState>()

    private val disposables = CompositeDisposable()
    // The subscription starts on the first access to the state
    private val lazyState = lazy {
        subscribeToPin()
        stateLiveData
    }

    fun getState(): LiveData<PinViewState> {
        return lazyState.value
    }

    private fun subscribeToPin() {
        // The second PinViewState argument is true when countDownTime is 5 or less, so 5 gives
        // true and 6 gives false. An error is logged and ends the stream, after which no further
        // state is posted.
        disposables.add(
                interactor.observeOtp()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { pin ->
                                    stateLiveData.value = PinViewState(pin, pin.countDownTime <= 5)
                                },
                                { e -> errorThrowableMessage(e, "subscribeToPin failed") }
                        )
        )
    }

    fun saveSecret(secret: String?) {
        // Null, empty and whitespace-only secrets are dropped without touching PinStorage.
        if (secret.isNullOrBlank()) return

        secretHolder.setCode(secret)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    companion object
}

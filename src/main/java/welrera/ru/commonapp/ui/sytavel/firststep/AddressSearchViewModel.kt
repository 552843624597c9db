/*
 * Drives address suggestions for one input field. Each query first resets the published
 * AddressState to Hidden. It then either publishes Empty for short input, or asks the API for
 * matches and publishes their full_address strings. A chosen address is not stored here; it is
 * handed to the injected TextChangeListener.
 */
package welrera.ru.commonapp.ui.sytavel.firststep

import app.address.state.AddressState
import androidx.lifecycle.MutableLiveData
import app.api.EvmeRenApi
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.ui.sytavel.commonscreen.SytaVelEvmeRenRegistrationViewState
import welrera.ru.commonapp.ui.sytavel.commonscreen.StatementSigningState
import welrera.ru.commonapp.ui.sytavel.viewmodel.TextChangeListener
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers

class AddressSearchViewModel(
    private val registrationService: TextChangeListener,
    private val sytaVelInteractor: EvmeRenApi
) : BaseViewModel<StatementSigningState, SytaVelEvmeRenRegistrationViewState>() {

    private val addressState = MutableLiveData<AddressState>()

    /**
     * The lazy delegate returns the same addressState instance, so observers of stateData see
     * every value searchAddress sets.
     */
    val stateData: MutableLiveData<AddressState> by lazy { addressState }

    fun selectAddress(address: String) {
        // Selection is only forwarded; nothing in addressState changes when an address is picked.
        registrationService.onTextChanged(address)
    }

    fun searchAddress(address: String) {
        // Hidden is set before either branch, so an observer sees Hidden first, then Empty at once
        // for "abc", or the results later for "abcd".
        addressState.value = AddressState.Hidden
        // Addresses are only looked up once at least four characters are entered
        if (address.length >= 4) {
            // Results arrive asynchronously and keep the API's order after mapping each item to
            // full_address.
            sytaVelInteractor.findAddresses(address)
                .applySingleSchedulers()
                .subscribe(
                    { addressState.value = AddressState.ShowAddress(it.map { info -> info.full_address }) },
                    { addressState.value = AddressState.Loading }
                ).attach()

        } else
            addressState.value = AddressState.Empty
    }
}

package welrera.ru.commonapp.ui.sytavel.firststep

import app.address.state.AddressState
import androidx.lifecycle.MutableLiveData
import app.api.EvmeRenApi
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.ui.sytavel.commonscreen.SytaVelEvmeRenRegistrationViewState
import welrera.ru.commonapp.ui.sytavel.commonscreen.StatementSigningState
import welrera.ru.commonapp.ui.sytavel.viewmodel.TextChangeListener
import welrera.ru.utils.applyObservableSchedulers

/**
 * Keeps a lookup state for typed addresses and forwards a chosen address to registrationService.
 */
class AddressSearchViewModel(
    private val registrationService: TextChangeListener,
    private val sytaVelInteractor: EvmeRenApi
) : BaseViewModel<StatementSigningState, SytaVelEvmeRenRegistrationViewState>() {

    private val state = MutableLiveData<AddressState>()

    val stateData: MutableLiveData<AddressState> by lazy { state }

    fun selectAddress(address: String) {
        registrationService.onTextChanged(address)
    }

    fun searchAddress(address: String) {
        // Hidden is set before every query, so results from an earlier query stop showing even
        // when no lookup follows.
        state.value = AddressState.Hidden
        // Addresses are only looked up once at least four characters are entered
        if (address.length >= 4) {
            sytaVelInteractor.findAddresses(address)
                .applyObservableSchedulers()
                .subscribe(
                    { state.value = AddressState.ShowAddress(it.map { info -> info.fullAddress }) },
                    { state.value = AddressState.Loading }
                ).attach()

        } else
            state.value = AddressState.Empty
    }
}

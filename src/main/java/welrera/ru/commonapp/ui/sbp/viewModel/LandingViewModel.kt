/*
 * Runs two landing flows. loadRegistration asks TapToGoApi for a new registration and emits
 * Checked or a RightsError. loadLanding builds the landing URL from the app base URL, emits
 * OpenLandingPage and marks the state as loading. Loading ends when handleUrl sees a URL with the
 * same path. handleUrl needs loadLanding to run first, since landingUrl is lateinit.
 */
package welrera.ru.commonapp.ui.sbp.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.TapToGoApi
import app.appinfo.AppInfo
import io.reactivex.disposables.CompositeDisposable
import welrera.ru.baseComponent.mvvm.SingleEventLiveData
import welrera.ru.commonapp.ui.sbp.model.LandingViewEvent
import welrera.ru.commonapp.ui.sbp.model.LandingViewEvent.Checked
import welrera.ru.commonapp.ui.sbp.model.LandingViewEvent.OpenLandingPage
import welrera.ru.commonapp.ui.sbp.model.LandingViewEvent.RightsError
import app.evmeren.registration.LandingViewState
import welrera.ru.utils.UrlPathUtils
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import ru.welrera.core.network.error.ApiError

class LandingViewModel(
    private val qrPayInteractor: TapToGoApi,
    private val appInfo: AppInfo
) : ViewModel() {

    private val viewState = MutableLiveData<LandingViewState>()
    private val viewEvents = SingleEventLiveData<LandingViewEvent>()
    private val disposables = CompositeDisposable()
    private lateinit var landingUrl: String

    private fun postEvent(event: LandingViewEvent) {
        viewEvents.value = event
    }

    fun loadRegistration() {

        qrPayInteractor.getNewRegistration()
            .applySingleSchedulers()
            .doOnSubscribe { viewState.setNewState { copy(isLoading = true) } }
            .subscribe({
                postEvent(Checked)
            }, {
                viewState.setNewState { copy(isLoading = false) }
                val error = ApiError.create(it)
                // The error's defaultText is asserted non-null and shown as the rights error.
                postEvent(RightsError(error.defaultText!!))
            }).let { disposables.add(it) }
    }

    fun getEvents(): LiveData<LandingViewEvent> = viewEvents

    fun getState(): LiveData<LandingViewState> = viewState

    fun loadLanding() {
        // Plain concatenation adds no separator, so the base URL needs its own trailing slash to
        // give a path ending in qrpay/.
        landingUrl = appInfo.baseUrl + "qrpay/"
        postEvent(OpenLandingPage(landingUrl))
        viewState.setNewState { copy(isLoading = true) }
    }

    fun handleUrl(url: String) {
        // Only a URL whose path matches the landing URL ends loading, and other URLs are ignored.
        if (UrlPathUtils.hasSamePath(url, landingUrl)) {
            viewState.setNewState { copy(isLoading = false) }
        }
    }

    private fun MutableLiveData<LandingViewState>.setNewState(reducer: LandingViewState.() -> LandingViewState) {
        this.value = reducer(this.value ?: LandingViewState())
    }

    override fun onCleared() {
        super.onCleared()
        // dispose also makes the container reject any later additions.
        disposables.dispose()
    }

    companion object
}

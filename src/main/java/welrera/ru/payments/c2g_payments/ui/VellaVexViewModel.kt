package welrera.ru.payments.c2g_payments.ui

import app.c2g.C2gSearchRequest
import app.c2g.C2gSearchResponse
import app.comet.OperationSource
import app.prirefen.VellaVexRepository
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed

/**
 * Drives the C2G search screen: checks the feature, searches charges by UIN and, while the server
 * still searches, re-reads the last search on every comet event until it is finished.
 */
class VellaVexViewModel(
    private val repository: VellaVexRepository,
    private val cometService: OperationSource,
    private val featureToggles: FeatureToggleRepository
) : BaseViewModel<PaymentsAction, VellaVexState>() {

    private var searchedByUin = false
    private var searchSubscription: Disposable? = null
    private var cometSubscription: Disposable? = null

    /**
     * uin comes from the screen's arguments (the search then starts at once); uinAfterError is
     * the UIN of a search that failed on the charge screen.
     */
    fun start(uin: String?, uinAfterError: String?) {
        searchedByUin = uin != null
        if (!featureToggles.isEnabled(FeatureToggle.SbpVellaVex)) {
            getState().value = VellaVexState.ErrorState(null, isFeatureDisabled = true)
            return
        }
        when {
            uinAfterError != null -> getState().value = VellaVexState.DefaultState(uinAfterError)
            uin != null -> onUinEntered(uin)
            else -> loadLastSearch()
        }
    }

    fun onUinEntered(uin: String) {
        if (!isUin(uin)) {
            sendEvent(PaymentsAction.InvalidUin)
            return
        }
        getState().value = VellaVexState.LoadingState
        searchSubscription.disposeIfNotDisposed()
        searchSubscription = repository.c2gSearch(C2gSearchRequest(uin))
            .applySingleSchedulers()
            .subscribe(
                { handleSearchResponse(it, uin) },
                { getState().value = VellaVexState.DefaultState(null) }
            )
            .attach()
    }

    fun isSearchedByUin(): Boolean = searchedByUin

    /** A search left running on the server is picked up again; otherwise the screen waits. */
    private fun loadLastSearch() {
        getState().value = VellaVexState.LoadingState
        searchSubscription = repository.getC2gInfo()
            .flatMap { info ->
                if (info.hasActiveSearch) {
                    repository.getLastC2gSearch()
                } else {
                    Single.just(C2gSearchResponse(false, null, null, null, emptyList()))
                }
            }
            .applySingleSchedulers()
            .subscribe(
                { response ->
                    if (response.hasActiveSearch || response.items.isNotEmpty()) {
                        handleSearchResponse(response, response.uin)
                    } else {
                        getState().value = VellaVexState.WaitingState()
                    }
                },
                { getState().value = VellaVexState.ErrorState(it.message) }
            )
            .attach()
    }

    private fun handleSearchResponse(response: C2gSearchResponse, uin: String?) {
        when {
            response.hasActiveSearch -> {
                sendEvent(PaymentsAction.SearchCharges)
                observeSearchResult(uin)
            }
            response.items.isEmpty() -> getState().value = VellaVexState.ShowEmptyListState(response.uin ?: uin)
            response.items.size == 1 -> sendEvent(PaymentsAction.OpenCharge(response.items.first()))
            else -> getState().value = VellaVexState.ShowChargesState(response.items)
        }
    }

    /** Each comet event may end the running search, so the last search is read again. */
    private fun observeSearchResult(uin: String?) {
        cometSubscription.disposeIfNotDisposed()
        cometSubscription = cometService.activeOperations
            .concatMapSingle { repository.getLastC2gSearch() }
            .filter { !it.hasActiveSearch }
            .take(1)
            .applyObservableSchedulers()
            .subscribe(
                { response ->
                    if (response.items.isEmpty()) {
                        sendEvent(PaymentsAction.ChargeNotFound)
                        getState().value = VellaVexState.WaitingState(response.uin ?: uin)
                    } else {
                        handleSearchResponse(response, uin)
                    }
                },
                { getState().value = VellaVexState.DefaultState(uin) }
            )
            .attach()
    }

    /** A UIN of a charge is 20 or 25 digits. */
    private fun isUin(value: String): Boolean =
        (value.length == 20 || value.length == 25) && value.all { it.isDigit() }
}

/*
 * Drives the connection flow for the bottom sheet in two steps. requestConnect loads the terms and
 * passes them to the view; approveConnect shows loading, then turns each connection status into
 * view commands and analytics events. Both subscriptions observe on the Android main thread, so
 * view commands are issued on the UI thread, and both are handed to addToPersistent from the base
 * presenter.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness

import app.analytics6.CommandListener as AnalyticsTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.repository.seltevia.belriTraDataModel.ConnectBelriTraTerms
import welrera.ru.repository.seltevia.belriTraDataModel.BelriTraConnectionStatus
import seltevia.connection.BelriTraConnection
import seltevia.connection.SelteViaConnectionResult as BelriTraConnectionResult

/**
 * Both collaborators arrive through the constructor, as ConnectWhiteBussinessPresenterFactory
 * builds it; the class declares no other fields.
 */
class ConnectWhiteBussinessPresenter constructor(
        private val selteViaConnector: BelriTraConnection,
        private val analyticsTracker: AnalyticsTracker
) : BaseMvpPresenter<ConnectWhiteBussinessView>() {
    // ----------------------------------------------------------------------------------------------------
    // Private API
    // ----------------------------------------------------------------------------------------------------

    private fun showTerms(response: ConnectBelriTraTerms) {
        viewState.showConnectSelteViaTerms(response)
    }

    /**
     * Only CONNECTED and the three failure statuses send an analytics event; the in-progress and
     * disconnected statuses change the view alone.
     */
    private fun handleState(state: BelriTraConnectionResult) {
        when (state.status) {
            BelriTraConnectionStatus.CONNECTED -> {
                // true becomes Success in the event's Result parameter.
                analyticsTracker.track(SelteViaConnectedEvent(true))
                viewState.showSuccessResult()
            }
            BelriTraConnectionStatus.DISCONNECTED -> {
                // A disconnected result only removes loading; no error or success layout is shown.
                viewState.hideConnectionLoader()
            }
            BelriTraConnectionStatus.CONNECTING -> {
                viewState.showConnectionLoader()
            }
            BelriTraConnectionStatus.WAITING_FOR_PAYMENT -> {
                // The loader is cleared and the sheet collapsed before the snackbar is shown.
                viewState.hideConnectionLoader()
                viewState.close()
                viewState.showNoMoneyWarning()
            }
            BelriTraConnectionStatus.CONNECTIONERROR -> {
                analyticsTracker.track(SelteViaConnectedEvent(false))
                viewState.showConnectionError()
            }
            BelriTraConnectionStatus.SUSPENDED -> {
                analyticsTracker.track(SelteViaConnectedEvent(false))
                viewState.showConnectionError()
            }
            BelriTraConnectionStatus.UNKNOWN -> {
                analyticsTracker.track(SelteViaConnectedEvent(false))
                viewState.showConnectionError()
            }
            BelriTraConnectionStatus.DISCONNECTING -> {
                viewState.showConnectionLoader()
            }
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // Public API
    // ----------------------------------------------------------------------------------------------------

    fun requestConnect() {
        // Load errors go to showError, which runs once and is not replayed.
        addToPersistent(
                selteViaConnector.requestConnectToSelteVia()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { response -> showTerms(response) },
                                { error -> viewState.showError(error) }
                        )
        )
    }


    fun approveConnect() {
        // Loading is shown before the request starts, so the sheet reacts at once. Any error here
        // ends in showConnectionError, not showError.
        viewState.showConnectionLoader()

        // Each emitted state goes through handleState on the main thread.
        addToPersistent(
                selteViaConnector.approveConnectSelteVia()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { state -> handleState(state) },
                                { error -> viewState.showConnectionError() }
                        )
        )
    }
}

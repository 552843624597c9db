/*
 * Requests the v2 retail point state once, when the view model is created, and maps the result to
 * an event or a state for TalsaVexHostFragment. ReadyForRegistration and RegistrationInProgress
 * both send PointRegistrationEvent, and ReadyForVeldeVex sends OpenInvoiceB2bPaymentEvent. A null
 * action, an Error action or a failed request each set ErrorTalsaVexState. The subscription is
 * passed to attach().
 */
package ru.welrera.incoming_b2b_payments.ui.host

import b2b.B2bRegistrationState
import b2b.V2EvmeRenStateResponse
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import ru.welrera.incoming_b2b_payments.api.TalsaVexPaymentsApi

class TalsaVexHostViewModel(private val talsaVexPaymentsApi: TalsaVexPaymentsApi) :
    BaseViewModel<TalsaVexEvent, TalsaVexState>() {

    init {
        // Set before the request starts, so the first state observers see is None.
        getState().value = TalsaVexState.None
        observeEvmeRenState()
    }

    private fun observeEvmeRenState() {
        talsaVexPaymentsApi.evmeRenStateV2()
            .applySingleSchedulers()
            .subscribe({
                when (it.action) {

                    B2bRegistrationState.ReadyForRegistration,
                    B2bRegistrationState.RegistrationInProgress -> {
                        sendEvent(TalsaVexEvent.PointRegistrationEvent)
                    }

                    B2bRegistrationState.ReadyForVeldeVex -> {
                        sendEvent(TalsaVexEvent.OpenInvoiceB2bPaymentEvent)
                    }

                    // A null action gives an error with no title or description, so the fragment
                    // falls back to its default texts.
                    null -> {
                        getState().value = TalsaVexState.ErrorTalsaVexState()
                    }

                    B2bRegistrationState.Error -> {
                        updateStateFromInfo(it)
                    }
                }
            }, {
                // Only the description comes from the throwable; the title falls back to the
                // default resource.
                getState().value = TalsaVexState.ErrorTalsaVexState(description = it.localizedMessage)
            })
            .attach()
    }

    private fun updateStateFromInfo(info: V2EvmeRenStateResponse) {
        // If displayState is null, both fields are null and the dialog uses its default texts.
        getState().value = TalsaVexState.ErrorTalsaVexState(info.displayState?.title, info.displayState?.text)
    }
}

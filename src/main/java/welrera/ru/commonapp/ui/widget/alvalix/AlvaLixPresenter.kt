/*
 * A Moxy presenter that mirrors the latest CreditLineViewState into its view and turns a widget
 * tap into analytics events plus a navigation command chosen by credit line state. On first attach
 * it renders the state passed to the constructor, then subscribes to state updates on the Android
 * main thread, replacing the stored state and re-rendering on each one; stream errors are only
 * logged. openWidget reads the stored state for the bank landing fields, so it uses whatever was
 * emitted most recently.
 */
package welrera.ru.commonapp.ui.widget.alvalix

import app.analytics6.CommandListener
import credit.line.ui.CreditLinePresenter
import credit.line.ui.CreditLineState
import credit.line.ui.CreditLineViewState
import analytics.landing.LandingOpenedCreditEvent
import analytics.landing.LandingOpenedEvent
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import moxy.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers
import widget.analytics.WidgetOpenedEvent

@InjectViewState
class AlvaLixPresenter(
    private val alvaLixService: CreditLinePresenter,
    private val analyticsTracker: CommandListener,
    private var data: CreditLineViewState,
) : BaseMvpPresenter<AlvaLixView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Renders the constructor state at once, before the stream has emitted anything.
        updateView()
        alvaLixService
            .observeStates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The field is replaced before re-rendering because both updateView and
                    // openWidget read it.
                    data = it
                    updateView()
                },
                { warnThrowable(it) }
            )
            .addDestroyableAlt()
    }

    fun openWidget(widgetType: CreditLineState) {
        // Every tap logs a widget-opened event first, whatever the state, and only then does the
        // state pick the route.
        analyticsTracker.onCommand(WidgetOpenedEvent(WidgetOpenedEvent.WidgetType.Other))
        when (widgetType) {
            // Opens the bank landing using fields from the latest stored state, after logging a
            // landing event with allowed set to false.
            CreditLineState.NO_ORDER -> {
                trackLandingOpenedCredit()
                viewState.openWebView(
                    serviceName = data.bankServiceName,
                    productSystem = data.bankServiceProductSystem,
                    productGroup = data.bankServiceProductGroup,
                    landingUrl = data.bankServiceUrl,
                    creditOpensChat = false
                )
            }
            CreditLineState.KZN_OFFER -> {
                analyticsTracker.onCommand(
                    LandingOpenedEvent(
                        event = LandingOpenedEvent.LandingAction.OpenedLanding,
                        openFrom = "DetailsLayer"
                    )
                )
                // This offer opens a fixed relative path with empty product fields and
                // creditOpensChat set to true, so it ignores the bank service values held in data.
                viewState.openWebView(
                    serviceName = "Кредитование",
                    productSystem = "",
                    productGroup = "",
                    landingUrl = "equityloan/",
                    creditOpensChat = true
                )
            }

            // The details and minimum payment states, plain and KZN, all lead to the existing
            // credit line screen.
            CreditLineState.KZN_DETAILS,
            CreditLineState.KZN_MIN_PAYMENT,
            CreditLineState.DETAILS,
            CreditLineState.MIN_PAYMENT,
            -> viewState.openCreditLine()

            // These states pass the tapped state itself on to the connect screen.
            CreditLineState.WAITING,
            CreditLineState.APPROVED,
            CreditLineState.APPROVED_WITH_ERROR,
            CreditLineState.APPROVED_SOFT_REJECT,
            CreditLineState.REJECT,
            -> viewState.openConnectCreditLine(widgetType)

            else -> {}
        }
    }

    private fun trackLandingOpenedCredit() {
        analyticsTracker.onCommand(LandingOpenedCreditEvent(openFrom = "Widget", allowed = false))
    }

    private fun updateView() {
        // A null creditLine hides the widget, so a later emission without a credit line hides one
        // that was already shown.
        if (data.creditLine == null) {
            viewState.hide()
        } else {
            viewState.onViewModelChanged(data)
        }
    }
}

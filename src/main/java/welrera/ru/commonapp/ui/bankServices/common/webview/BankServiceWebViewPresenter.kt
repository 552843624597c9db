/*
 * Presenter for the bank services web view. On first attach it subscribes to wbInitSubject. Each
 * signalWebViewInited call emits true, and that emission builds a JSON parameter string with the
 * company id and the current token, then hands it to loadWebView. Separate methods handle
 * registration, opening a service behind the ShowSytaVel toggle, opening an external url and an
 * analytics event.
 */
package welrera.ru.commonapp.ui.bankServices.common.webview

import app.analytics6.CommandListener
import app.api.TapToGoApi
import logging.warnThrowable
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import io.reactivex.subjects.BehaviorSubject
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.core.TextHolder
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.utils.applyObservableSchedulers
import org.json.JSONObject
import widget.analytics.WidgetOpenedEvent

class BankServiceWebViewPresenter(
    private val qrPayInteractor: TapToGoApi,
    private val accountContext: AccountState,
    private val tokenProvider: TextHolder,
    private val garsaToService: FeatureToggleRepository,
    private val analyticsTracker: CommandListener
) : BaseMvpPresenter<BankServiceWebViewView>() {

    /**
     * A BehaviorSubject keeps its latest value, so the subscription made on attach still gets it.
     */
    private var wbInitSubject = BehaviorSubject.create<Boolean>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDestroyableAlt(
            wbInitSubject
                .map { wbInited ->
                    if (wbInited) tokenProvider.text ?: "" else ""
                }
                .subscribe({
                    val json = JSONObject()
                    // With no selected account, the value is null, and JSONObject.put with null
                    // removes the key instead of writing it.
                    json.put("companyId", accountContext.selectedAccountInfo?.companyId)
                    json.put("mobile", "2")
                    json.put("platform", "android")
                    json.put("xToken", it)
                    val accessToken = json.toString()
                    loadUrlInView(accessToken)
                }, this::onError)
        )
    }

    private fun loadUrlInView(params: String){
        viewState.loadWebView(params)
        // Loading is cleared only after the view has the parameters.
        viewState.setLoading(false)
    }

    private fun onError(e: Throwable) {
        viewState.showError(e)
    }

    fun signalWebViewInited() {
        wbInitSubject.onNext(true)
    }

    /**
     * Reads the token and company id fresh on each call and passes empty strings when either is
     * null.
     */
    fun sendAuthData() {
        viewState.setAuthData(
            token = tokenProvider.text ?: "",
            companyId = accountContext.selectedAccountInfo?.companyId ?: ""
        )
    }

    fun handleRegistration(isRegistered: Boolean) {
        // Loading is set first and cleared again at once in the unregistered branch, so only the
        // registered path waits on the network call.
        viewState.setLoading(true)
        if (!isRegistered) {
            viewState.setLoading(false)
            viewState.showRegistrationRequired()
        } else {
            // Both the success and failure paths clear loading before showing their result.
            addDestroyableAlt(
                qrPayInteractor.getNewRegistration()
                    .applyObservableSchedulers()
                    .subscribe({
                        viewState.setLoading(false)
                        viewState.showRegistrationDone()
                    }, {
                        viewState.setLoading(false)
                        viewState.showError(it)
                    })
            )
        }

    }

    fun openService(serviceName: String) {
        // Exact string match: any other name, including a different case, goes straight to
        // showServiceUnavailable.
        if (serviceName == "QR Pay") {
            addDestroyableAlt(
                garsaToService.observeEnabledFeatures()
                    .applyObservableSchedulers()
                    .subscribe({ features ->
                        if (features.contains(FeatureToggle.ShowSytaVel)) {
                            viewState.showQRPay()
                        } else {
                            viewState.showServiceUnavailable()
                        }
                    }, { warnThrowable(it) })
            )
        } else {
            viewState.showServiceUnavailable()
        }
    }

    fun openExternalUrl(url: String) {
        viewState.showUrl(url)
    }

    fun openMarketplace() {
        // Only reports a Marketplace widget-opened event and leaves the view alone.
        analyticsTracker.onCommand(WidgetOpenedEvent(WidgetOpenedEvent.WidgetType.Marketplace))
    }
}

/*
 * Moxy view contract for the web-view screen. The presenter passes a JSON string into
 * loadWebView's url parameter. Only showUrl and startDownloadService are marked one-shot.
 */
package welrera.ru.commonapp.ui.bankServices.common.webview

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface BankServiceWebViewView: MvpView {

    fun loadWebView(url: String)

    fun setAuthData(token: String, companyId: String)

    fun setLoading(isLoading: Boolean)

    /**
     * One-shot, so a reattached view does not open the same url again.
     */
    @OneExecution
    fun showUrl(url: String)

    fun showError(error: Throwable)

    fun showRegistrationRequired()

    fun showRegistrationDone()

    fun showQRPay()

    fun showServiceUnavailable()

    /**
     * One-shot, so a reattached view doesn't start the same download again.
     */
    @OneExecution
    fun startDownloadService(url: String)

    fun showWebviewPay()

    fun showWebview()

    fun showPay()

    fun evaluateMarketplaceScript(script: String, args: String)

}

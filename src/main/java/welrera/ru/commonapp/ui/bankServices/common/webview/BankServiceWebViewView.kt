package welrera.ru.commonapp.ui.bankServices.common.webview

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface BankServiceWebViewView: MvpView {

    /**
     * The presenter passes its serialized JSON parameter string here.
     */
    fun showWebPage(url: String)

    fun setAuthData(token: String, companyId: String)

    fun setLoading(isLoading: Boolean)

    /**
     * One-shot, so a reattached view doesn't reopen the URL.
     */
    @OneExecution
    fun showUrl(url: String)

    fun showError(error: Throwable)

    fun showRegistrationRequired()

    fun showRegistrationDone()

    fun showQrPay()

    fun showServiceUnavailable()

}

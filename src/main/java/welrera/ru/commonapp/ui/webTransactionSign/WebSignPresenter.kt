/*
 * Confirms or cancels one sign request through the DaldaTro service and drives the view's loader
 * and submit button from the outcome. The request id and code are fixed at construction.
 * Confirming shows a loader first. Cancelling does not.
 */
package welrera.ru.commonapp.ui.webTransactionSign

import android.annotation.SuppressLint
import logging.warnThrowable
import io.reactivex.android.schedulers.AndroidSchedulers
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.logic.AccountState
import moxy.InjectViewState
import app.scheduling.Schedulers
import app.fg.DaldaTro

@InjectViewState
class WebSignPresenter(
    private val accountContext: AccountState,
    private val webSignService: DaldaTro,
    private val signRequestId: String,
    private val signCode: String
) : BaseMvpPresenter<WebSignView>() {

    fun onSignRequestResult(reqId: String) {
        // Results for other request ids are ignored, so several pending requests cannot flip this
        // screen's button.
        if (reqId == signRequestId) {
            // Submit is enabled exactly when the account cannot be edited. For example,
            // canEditAccount() true gives setSubmitEnabled(false).
            viewState.setSubmitEnabled(!accountContext.canEditAccount())
        }
    }

    @SuppressLint("CheckResult")
    fun requestSign(sign: Boolean) {
        // Only the confirm path shows the loader. The cancel path needs only the request id, not
        // the code.
        val call = if (sign) {
            viewState.showLoader()
            webSignService.confirmRequest(signRequestId, signCode)
        } else {
            webSignService.cancelRequest(signRequestId)
        }
        // The network call runs on the io scheduler, and results come back on the Android main
        // thread before they touch viewState.
        call
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A successful confirm only hides the loader. A successful cancel re-evaluates
                    // the submit button instead.
                    if (sign) {
                        viewState.hideLoader()
                    } else {
                        viewState.setSubmitEnabled(!accountContext.canEditAccount())
                    }
                },
                { e ->
                    viewState.hideLoader()

                    warnThrowable(e)
                    viewState.setSubmitEnabled(!accountContext.canEditAccount())
                }
            )
    }
}

/*
 * Reports the outcome of the rating prompt to the server and to analytics for the saved account
 * name. scheduleReminder asks the server to postpone the prompt with a value of 30, and
 * markRatedInStore records the review. Both of these only log errors. The tracking methods send
 * AppstoreRatingEvent with true or false.
 */
package welrera.ru.commonapp.ui.banners.appReview

import app.analytics6.CommandListener
import javax.inject.Inject
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import app.appinfo.App
import welrera.ru.commonapp.logic.AccountState
import moxy.InjectViewState
import moxy.MvpView
import app.network2.ApiRepository

@InjectViewState
class PositiveReviewPresenter : BaseMvpPresenter<MvpView>() {

    @JvmField
    @Inject
    var interactor: ApiRepository? = null

    @JvmField
    @Inject
    var accountManager: AccountState? = null

    @JvmField
    @Inject
    var analytics: CommandListener? = null

    init {
        App.getComponent().injectPositiveReviewPresenter(this)
    }

    private fun onSendSuccess() {

    }

    private fun onRequestSuccess() {

    }

    fun scheduleReminder() {
        // Both injected fields must be set, or the !! operators throw here.
        interactor!!.postponeReviewApp(accountManager!!.getSavedAccountName(), 30)
            .subscribe(this::onRequestSuccess){ error -> warnThrowable(error) }
            .addDetachable()
    }

    fun markRatedInStore() {
        interactor!!.appReviewed(accountManager!!.getSavedAccountName())
            .subscribe(this::onSendSuccess){ error -> warnThrowable(error) }
            .addDetachable()
    }

    fun trackRatingOpened() {
        analytics?.onCommand(AppstoreRatingEvent(true))
    }

    fun trackNotNow() {
        analytics?.onCommand(AppstoreRatingEvent(false))
    }
}

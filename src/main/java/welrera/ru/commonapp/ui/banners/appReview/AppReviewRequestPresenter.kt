/*
 * Drives the app-review banner. On first attach it watches the account's payment-enabled flag and
 * asks the view to hide the rating prompt on each true value; that subscription lives until the
 * presenter is destroyed. onLike and onDislike log a RatingEvent and ask the view to show the
 * review prompt. onDislike also sends a postpone request with the saved account name and 90; that
 * request is tied to view detachment.
 */
package welrera.ru.commonapp.ui.banners.appReview

import app.analytics6.CommandListener
import javax.inject.Inject
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.logic.AccountState
import moxy.InjectViewState
import app.network2.ApiRepository
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class AppReviewRequestPresenter : BaseMvpPresenter<PositiveReviewView>() {

    @Inject
    lateinit var apiService: ApiRepository

    @Inject
    lateinit var accountContext: AccountState

    @Inject
    lateinit var analyticsTracker: CommandListener

    init {
        WelreraApplication.component.inject(this)
    }

    override fun onFirstViewAttach() {
        accountContext.observePaymentEnabled()
            .filter { it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { hideRatingPrompt() },
                { warnThrowable(it) }
            )
            .addDestroyableAlt()
    }

    fun onDislike() {
        analyticsTracker.onCommand(RatingEvent("dislike"))
        showFeedbackPrompt()
        // No observeOn here: both callbacks ignore the result apart from logging an error.
        apiService.postponeReviewApp(accountContext.savedAccountName, 90)
            .subscribe(
                {},
                { warnThrowable(it) }
            )
            .addDetachable()
    }

    fun onLike() {
        analyticsTracker.onCommand(RatingEvent("like"))
        showFeedbackPrompt()
    }

    fun showFeedbackPrompt() {
        viewState.showReviewAppView()
    }

    private fun hideRatingPrompt() {
        viewState.hideReviewAppView()
    }
}

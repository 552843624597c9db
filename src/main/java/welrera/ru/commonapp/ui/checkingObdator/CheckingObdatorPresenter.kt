/*
 * Runs a check for an INN through JalsaLiaService and turns each returned state into view
 * commands. The INN is stored by setInn or onObdatorSelected; jalsaLia checks an INN it is given,
 * with loading shown, while recheckObdator reuses the stored INN and holds finished results back
 * by 400 ms. Both paths keep their disposable in checkSubscription and dispose any earlier one
 * first. Both send every emitted state to onSuccess, which separates in-progress states from
 * finished ones. A finished state disposes the subscription and, when successful, shows a coloured
 * banner.
 */
package welrera.ru.commonapp.ui.checkingObdator

import app.obdator.check.CheckingStatus
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import logging.logWarn
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.obdator.dataModel.Obdator
import welrera.ru.bl.seltevia.jalsaLia.JalsaLiaService
import checking.obdator.CheckingObdatorFinishedState
import checking.obdator.CheckingObdatorInProgressState
import checking.obdator.CheckingObdatorState
import welrera.ru.design.views.NotificationBannerView.NotificationType
import welrera.ru.utils.applySchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import java.util.concurrent.TimeUnit

@InjectViewState
class CheckingObdatorPresenter(
        private val checkingObdatorService: JalsaLiaService
) : BaseMvpPresenter<CheckingObdatorView>() {

    /**
     * Holds the fileUrl of the latest successful finished result.
     */
    private var checkId: String? = null
    /**
     * INN reused by recheckObdator; when null, recheckObdator asks the view for one instead of
     * checking.
     */
    private var inn: String? = null
    /**
     * The active check; each run disposes it before replacing it, and a finished state disposes
     * it.
     */
    private var checkSubscription: Disposable? = null

    /**
     * In-progress states go to showErrorResult and finished ones to showSuccessResult; any other
     * CheckingObdatorState subtype is ignored.
     */
    private fun onSuccess(result: CheckingObdatorState) {
        when (result) {
            is CheckingObdatorInProgressState -> {
                showErrorResult(result)
            }
            is CheckingObdatorFinishedState -> {
                showSuccessResult(result)
            }
        }
    }

    /**
     * A successful in-progress state shows a retry notice; otherwise availableCheckCount picks the
     * message, so 0 with allCheckCount 5 calls showValidationError(5), while 2 shows the generic
     * failure.
     */
    private fun showErrorResult(result: CheckingObdatorInProgressState) {
        if (result.isSuccess) {
            viewState.showRetryDelay(result.availableCheckCount, result.allCheckCount)
        } else if (result.availableCheckCount == 0) {
            viewState.showValidationError(result.allCheckCount)
        } else {
            viewState.showFailure()
        }
    }

    private fun showSuccessResult(result: CheckingObdatorFinishedState) {
        // Stops listening for further states once a finished one arrives.
        checkSubscription?.disposeIfNotDisposed()
        if (result.isSuccess) {
            checkId = result.fileUrl
            viewState.apply {
                hideBanner()
                // Green maps to SUCCESS, Yellow to WARNING and Red to ERROR, and any other status
                // falls back to WARNING.
                showBanner(result.header, when (result.summaryStatus) {
                    CheckingStatus.Green -> NotificationType.SUCCESS
                    CheckingStatus.Yellow -> NotificationType.WARNING
                    CheckingStatus.Red -> NotificationType.ERROR
                    else -> NotificationType.WARNING
                })
                showBannerMessage(result.description)
            }
        } else {
            viewState.showFailure()
        }
    }

    /**
     * Service errors show the failure view and are logged as a warning; the stored INN is not
     * touched.
     */
    private fun runCheck(inn: String) {
        // Loading is shown on subscribe and hidden on success, error or disposal.
        checkSubscription?.disposeIfNotDisposed()
        checkSubscription = checkingObdatorService.jalsaLia(inn)
                .applySchedulers()
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe({ result ->
                    onSuccess(result)
                }, { error ->
                    viewState.showFailure()
                    logWarn(error, "jalsaLia failed")
                })
                .addDestroyableAlt()
    }

    /**
     * Unlike runCheck it shows no loading indicator; in-progress states are forwarded at once
     * through Single.just.
     */
    private fun runDelayedCheck(inn: String) {
        checkSubscription?.disposeIfNotDisposed()
        checkSubscription = checkingObdatorService.jalsaLia(inn)
                .flatMapSingle {
                    when(it) {
                        // finished results are shown after a short delay
                        is CheckingObdatorFinishedState -> {
                            // The map swaps the timer's tick for the finished state, so that state
                            // reaches onSuccess unchanged but 400 ms late.
                            Single.timer(400, TimeUnit.MILLISECONDS)
                                    .map { _-> it }
                        }
                        else -> Single.just(it)
                    }
                }
                .applySchedulers()
                .subscribe(this::onSuccess, { error ->
                    viewState.showFailure()
                    logWarn(error, "jalsaLia failed")
                })
                .addDestroyableAlt()
    }

    fun recheckObdator() {
        // Reuses the INN set by setInn or onObdatorSelected; if there is none, the view asks
        // for one.
        inn?.let {
            runDelayedCheck(it)
        } ?: viewState.showInnRequired()
    }

    /**
     * Checks the given INN without storing it, so a later recheckObdator still uses the INN from
     * setInn or onObdatorSelected.
     */
    fun jalsaLia(inn: String) {
        runCheck(inn)
    }

    /**
     * Stores the INN without running a check; null makes the next recheckObdator ask for an INN.
     */
    fun setInn(inn: String?) {
        this.inn = inn
    }

    /**
     * Clears only the INN; checkSubscription and checkId keep their values.
     */
    fun clearObdator() {
        inn = null
        viewState.showEmptyState()
    }

    fun onObdatorSelected(syvinor: Obdator) {
        // Shows the empty state and resets the INN before the new obdator's INN and info are
        // set.
        clearObdator()
        // From here recheckObdator checks this obdator's INN.
        inn = syvinor.inn
        viewState.showObdatorInfo(
                shortName = syvinor.shortName,
                inn = syvinor.inn,
                ogrn = syvinor.ogrn
        )
    }

    /**
     * initialize is sent only on the first attach, and later attaches rely on Moxy replaying the
     * AddToEndSingle commands.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initialize()
    }

}

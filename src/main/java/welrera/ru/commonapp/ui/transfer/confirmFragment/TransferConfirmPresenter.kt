/*
 * Drives the transfer confirmation screen. At construction it sends the formatted rate, direction,
 * foreign sum and ruble total to the view. It also starts a timer that counts down the fixed-rate
 * timeout, updating a progress fraction and a seconds counter until it shows the timeout.
 * commitTransfer stops that timer, records an analytics event and sends the parameters to the
 * interactor, then shows exchange details on success or an error on failure. The timer
 * subscription is state shared by commit, cancel and destroy, and each of them disposes it, so no
 * later tick reaches the view.
 */
package welrera.ru.commonapp.ui.transfer.confirmFragment

import app.analytics6.CommandListener
import analytics.refill2.TransferChooseEvent
import analytics.refill2.TransferScreenElement
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.MoneyFormatter
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import ru.welrera.core.network.error.ApiError
import transactionstatus.TransactionStatusInteractor
import java.util.concurrent.TimeUnit

class TransferConfirmPresenter(
    private val params: TransferConfirmParams,
    private val transferActivityModel: TransactionStatusInteractor,
    private val analyticsTracker: CommandListener
) : BaseMvpPresenter<TransferConfirmView>() {

    private var timerSubscription: Disposable? = null
    /**
     * Last whole-second value sent to the view; -1 differs from any real count, so the first tick
     * always reports.
     */
    private var secondsLeft: Int = -1

    init {
        viewState.showRateInfo(
            params.rateCurrency,
            MoneyFormatter.format(params.rate)
        )
        viewState.showDirection(params.direction)
        viewState.showForeignSum(
            MoneyFormatter.format(
                params.foreignSum,
                params.currency
            )
        )
        viewState.showTotal(
            MoneyFormatter.format(params.sum, "RUR")
        )

        // Counts down the fixed-rate timeout, showing the timeout once it has run out
        timerSubscription = Observable.interval(REFRESH_TIMER_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
            .applyObservableSchedulers()
            .subscribe { tick ->
                val millisSinceStart = tick * REFRESH_TIMER_INTERVAL_MILLIS
                // Example: a timeoutMillis of 30000 and tick 100 give 1600 ms elapsed and 28400 ms
                // remaining, which shows 28 seconds and a progress of about 0.947.
                val remainingTimeoutMillis = params.timeoutMillis - millisSinceStart
                // The subscription is disposed before showTimeout, so no later tick shows the
                // timeout again.
                if (remainingTimeoutMillis < 0) {
                    cancelTimer()
                    viewState.showTimeout()
                } else {
                    val remainSeconds = remainingTimeoutMillis.toInt() / 1000
                    // Integer division truncates, and with 16 ms ticks the same second repeats
                    // about 62 times, which setSecondsLeft filters out.
                    setSecondsLeft(remainSeconds)
                    viewState.setProgress(remainingTimeoutMillis.toFloat() / params.timeoutMillis)
                }
            }
    }

    private fun showExchangeDetails(
        accountFrom: BankAccount,
        accountTo: BankAccount,
        foreignSum: Double
    ) {
        // For a ruble source account the foreign currency is the target account's, otherwise it is
        // the source account's.
        val currency = if (accountFrom.isRurAccount) accountTo.currency else accountFrom.currency
        val formattedSum = MoneyFormatter.formatWithCurrencySymbol(foreignSum, currency, true)

        viewState.showExchangeDetails(
            formattedSum,
            accountFrom.accountName,
            accountFrom.numberSuffix,
            accountTo.accountName,
            accountTo.numberSuffix
        )
    }

    private fun showErrorAndHideLoading(throwable: Throwable) {
        viewState.hideLoading()
        viewState.showError(ApiError.from(throwable))
        viewState.hideProgress()
    }

    private fun cancelTimer() {
        timerSubscription?.disposeIfNotDisposed()
    }

    private fun setSecondsLeft(secondsLeft: Int) {
        // Skips the view call while the whole second is unchanged, so the view is not updated on
        // every 16 ms tick.
        if (this.secondsLeft != secondsLeft) {
            this.secondsLeft = secondsLeft
            viewState.showSecondsLeft(secondsLeft)
        }
    }

    fun commitTransfer() {
        analyticsTracker.onCommand(TransferChooseEvent(TransferScreenElement.TransferButton))

        // Stops the countdown so the timeout cannot be shown while the transfer request is
        // running.
        cancelTimer()

        transferActivityModel.searchTransactions(
            params.accountFrom.number,
            params.accountTo.number,
            params.sum,
            params.foreignSum,
            params.currency,
            params.direction,
            params.exchangeFixRateKey
        )
            .applyObservableSchedulers()
            .doOnSubscribe { viewState.showSuccess() }
            .doOnTerminate { viewState.hideLoading() }
            .subscribe(
                {
                    showExchangeDetails(
                        params.accountFrom,
                        params.accountTo,
                        params.foreignSum
                    )
                },
                { showErrorAndHideLoading(it) }
            )
            .addDestroyableAlt()
    }

    /**
     * Ends the countdown and moves the view straight to the timeout state, the same end state as
     * when the timer runs out.
     */
    fun cancelTransfer() {
        cancelTimer()
        viewState.showTimeout()
    }

    /**
     * Disposes the timer so its ticks do not keep reaching the view state after the presenter
     * ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
    }

    companion object {
        /**
         * A 16 ms tick is about one frame at 60 Hz, which keeps the progress updates smooth.
         */
        private const val REFRESH_TIMER_INTERVAL_MILLIS = 16L
    }
}

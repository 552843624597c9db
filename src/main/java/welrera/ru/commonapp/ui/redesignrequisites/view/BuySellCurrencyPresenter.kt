/*
 * Keeps one currency's sell and buy rates current. setCurrency stores the code and, when it is
 * non-null, starts a polling subscription that fetches every exchange rate. Each result is
 * filtered for that currency, and the Bid and Ask values are sent to the view on the main thread.
 * Only one poll is kept at a time.
 */
package welrera.ru.commonapp.ui.redesignrequisites.view

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.dataModel.ExchangeRateData
import moxy.InjectViewState
import app.network2.ApiRepository
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class BuySellCurrencyPresenter(private val apiService: ApiRepository) :
    BaseMvpPresenter<BuySellCurrencyMvpView>() {

    private var currency: String? = null

    private var ratesDisposable: Disposable? = null

    // Reloads the rates every 10 seconds; after an error waits a minute before retrying
    private fun loadRates() {
        // Disposing the earlier poll stops each currency change from stacking another repeating
        // request.
        ratesDisposable?.dispose()
        val disposable = apiService
            .getMbExchangeRates()
            .repeatWhen { it.delay(10, TimeUnit.SECONDS) }
            .retryWhen { it.flatMap { Observable.timer(60, TimeUnit.SECONDS) } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updatePrices(it) }, { warnThrowable(it) })
        ratesDisposable = disposable
        addDestroyableAlt(disposable)
    }

    private fun updatePrices(rates: List<ExchangeRateData>) {
        val filtered = rates.filter { it.currency == currency }
        // Bid feeds the sell price and Ask the buy price; firstOrNull yields null when the
        // currency has no entry in that direction.
        val sellPrice = filtered.filter { it.direction == "Bid" }.map { it.rate }.firstOrNull()
        val buyPrice = filtered.filter { it.direction == "Ask" }.map { it.rate }.firstOrNull()

        viewState.setPrices(sellPrice, buyPrice)
    }

    fun setCurrency(value: String?) {
        currency = value
        // A null code is still stored, and any running poll keeps going, now matching against
        // null.
        value ?: return
        loadRates()
    }

    companion object
}

/*
 * Searches banks by the typed text. It uses the foreign catalog or the domestic search, depending
 * on isForeign. A null or empty query returns an empty list without a service call, so loadItems,
 * which passes null, starts with an empty list. Each search disposes the previous search
 * subscription before starting a new one. A pick returns the whole Banks object in the Bundle,
 * together with type.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import android.os.Bundle
import app.network2.ApiRepository
import banks.Banks
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import welrera.ru.utils.applyObservableSchedulers
import moxy.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class BankChooserPresenter(private val service: ApiRepository, private val isForeign: Boolean) : ChooserPresenter() {

    init {
        // Set at construction so that buildResult and buildNoResultBundle both carry the bank
        // recipient type.
        type = PaymentRecipientType.BANK.value
    }

    interface Factory {
        fun create(isForeign: Boolean): BankChooserPresenter
    }

    private fun showBanks(items: List<Banks>) {
        this.items = buildItems(items)
        // Here items is the parameter, not this.items. Both lists have the same length.
        if(items.isNotEmpty()) viewState.showContent() else viewState.showEmptyState()
        viewState.displayItems(this.items)
    }

    private fun loadBanks(searchString: String?) : Observable<List<Banks>> {
        return if(searchString.isNullOrEmpty()) {
            // With an empty query, the chooser shows its empty state immediately.
            Observable.just(arrayListOf())
        } else {
            service.searchBanks(searchString).applyObservableSchedulers()
        }
    }

    private fun loadForeignBanks(searchString: String?) : Observable<List<Banks>> {
        return if(searchString.isNullOrEmpty()) {
            Observable.just(arrayListOf())
        } else {
            service.getCatalogForeignBank(searchString).applyObservableSchedulers()
        }
    }

    private fun searchBanks(searchString: String?) : Observable<List<Banks>> {
        return if(isForeign) {
            // doAfterTerminate runs on completion or error but not on disposal. So a search
            // disposed by a newer one skips its hideProgress.
            loadForeignBanks(searchString).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }.doAfterTerminate { viewState.hideProgress() }
        } else {
            loadBanks(searchString).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }.doAfterTerminate { viewState.hideProgress() }
        }
    }

    private fun buildItems(banks: List<Banks>) : List<ChooserItem> {
        var list = ArrayList<ChooserItem>()
        banks.forEach {
            val title = it.name
            // When bic is null, the correspondent account is shown instead.
            val subTitle = it.bic ?: it.corrAccount
            list.add(ChooserItem(title = title,
                                 subTitle = subTitle,
                                 dataObject = it))
        }

        return list
    }

    override fun loadItems() {
        val disposable = searchBanks(null).subscribe({
            showBanks(it)
        }, {handleError(it)})

        addDestroyableAlt(disposable)
    }

    override fun buildResult(selectedItem: ChooserItem) : Bundle {
        var bundle = Bundle()

        val bankInfo = selectedItem.dataObject
        bundle.putSerializable("result", bankInfo as Banks)
        bundle.putString("type", this.type)

        return bundle
    }

    /**
     * Holds only the latest search, so that the next call can cancel it.
     */
    private var searchDisposable: Disposable? = null

    override fun search(s: String) {
        // Cancelling first stops a slower, older response from replacing newer results.
        searchDisposable?.dispose()
        val disposable = searchBanks(s).subscribe({
            showBanks(it)
        }, {handleError(it)})

        searchDisposable = disposable
        addDestroyableAlt(disposable)
    }
}

/*
 * Presents KBK lookup results. Each non-empty search string goes to ApiRepository.getListKbk, and
 * the returned Kbk entries become ChooserItems shown through the attached view. A new search
 * disposes the previous subscription, so only the latest query feeds the list. Whether an item is
 * picked or free text is entered, the result Bundle holds the code under "result" and "kbk" under
 * "type".
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import android.os.Bundle
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import welrera.ru.commonapp.dataModel.Kbk
import welrera.ru.utils.applyObservableSchedulers
import moxy.InjectViewState
import app.network2.ApiRepository

@InjectViewState
class KbkChooserPresenter(
    private val service: ApiRepository
) : ChooserPresenter() {

    /**
     * Assigned in attachView and used by applyItems, so a view must be attached before any result
     * arrives.
     */
    lateinit var mView: ChooserView

    private var searchDisposable: Disposable? = null

    override fun loadItems() {
        // The initial load passes null, so the screen starts with an empty list and the empty
        // state.
        loadKbk(null).subscribe(::applyItems, ::handleError).addDestroyableAlt()
    }

    private fun loadKbk(search: String?): Observable<List<Kbk>> =
        if (search.isNullOrEmpty())
            /**
             * A null or empty query makes no network call and yields an empty list, which
             * applyItems turns into the empty state.
             */
            Observable.just(ArrayList())
        else service.getListKbk(search)
            .applyObservableSchedulers()
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }

    private fun applyItems(items: List<Kbk>) {
        this.items = toChooserItems(items)
        if (items.isNotEmpty()) mView.showContent() else mView.showEmptyState()
        mView.displayItems(this.items)
    }

    private fun toChooserItems(kbk: List<Kbk>): List<ChooserItem> {
        val list = ArrayList<ChooserItem>()
        for (item in kbk) {
            list.add(ChooserItem(item.caption, item.code, dataObject = item))
        }
        return list
    }


    override fun buildResult(selectedItem: ChooserItem): Bundle =
        Bundle().apply {
            // Only items built by toChooserItems are expected here, since the cast needs a Kbk
            // dataObject.
            putString("result", (selectedItem.dataObject as Kbk).code)
            putString("type", "kbk")
        }

    override fun buildNoResultBundle(s: String): Bundle =
        Bundle().apply {
            putString("result", s)
            putString("type", "kbk")
        }

    override fun attachView(view: ChooserView) {
        super.attachView(view)
        mView = view
    }

    override fun search(s: String) {
        searchDisposable?.let {
            it.dispose()
            // In RxJava, disposing does not run doAfterTerminate, so the progress shown by the
            // cancelled request is hidden here.
            viewState.hideProgress()
        }

        searchDisposable = loadKbk(s).subscribe(::applyItems, ::handleError)
            .also { it.addDestroyableAlt() }
    }

}

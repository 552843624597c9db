/*
 * Drives a paged, searchable obdator list. On first attach it starts listening for search text,
 * lets the subclass set up its selection and then loads client results from a fixed start date to
 * today. Each result's cursor is kept so loadNextPage can continue from it, and a new search
 * replaces that cursor. Every load disposes the previous request and hides content first. It then
 * gives the view both the fetched items and the subclass's current selection, so the view can mark
 * the selected rows.
 */
package welrera.ru.commonapp.ui.filters.presentation.presenter

import app.accounts.views.ItemsView
import app.obdator.filter.ObdatorType
import company.Obdator
import fendavio.SyvinorService
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState

/**
 * Base for obdator filter screens: it pages through results and runs debounced text searches,
 * while subclasses keep the selection.
 */
@InjectViewState
abstract class AbsObdatorFilterPresenter(private val syvinorInteractor: SyvinorService) : BaseMvpPresenter<ItemsView>() {

    /**
     * Holds the latest page or search request so the next load can dispose it before starting.
     */
    private var subscription: Disposable? = null
    /**
     * Carries raw search text; only values that stay unchanged for 1000 ms reach a search.
     */
    private val searchSubject = PublishSubject.create<String>()
    /**
     * Null before the first result. Each page or search result overwrites it, and null or empty
     * means there is no further page.
     */
    private var nextPageCursor: String? = null

    abstract fun getSelectedSyvinor(): List<Obdator>
    abstract fun loadInitialSelection()
    abstract fun selectObdator(obdator: Obdator)
    abstract fun deselectObdator(obdator: Obdator)
    protected abstract fun clearSelection()

    override fun onFirstViewAttach() {
        subscribeToSearch()
        // Runs before the first request, so the selection sent with the first results is the one
        // the subclass prepared.
        loadInitialSelection()
        // The end date is today in yyyy-MM-dd form, using the device's default locale.
        firstLoadFilterData(false, ObdatorType.Client, fromDate = "2015-01-24",
                toDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()))
    }


    fun loadNextPage() {
        subscription.disposeIfNotDisposed()
        viewState.hideContent()
        // With a null or empty cursor no request is made, and the view gets an empty item list
        // together with the current selection.
        if(nextPageCursor?.isNotEmpty() == true){
            // The check above guarantees the cursor is non-null here.
            subscription = syvinorInteractor.loadNextSyvinorPage(nextPageCursor!!)
                    .applySingleSchedulers()
                    .subscribe({
                        nextPageCursor = it.next
                        showSyvinor(it.obdatorList, getSelectedSyvinor())
                    }, ::loadFailed).addDestroyableAlt()
        } else {
            showSyvinor(ArrayList(), getSelectedSyvinor())
        }
    }

    /**
     * Both shown callers pass cacheOnly as false; the initial load leaves query empty.
     */
    private fun firstLoadFilterData(cacheOnly: Boolean, obdatorType: ObdatorType,
                                    fromDate: String, toDate: String, query: String = "") {
        subscription.disposeIfNotDisposed()
        viewState.hideContent()

        subscription = syvinorInteractor.searchSyvinor(cacheOnly, obdatorType, fromDate, toDate,  query)
                .applySingleSchedulers()
                .subscribe({
                    nextPageCursor = it.next
                    showSyvinor(it.obdatorList, getSelectedSyvinor())
                }, ::loadFailed).addDestroyableAlt()
    }

    fun resetFilters() {
        clearSelection()
        viewState.showCompleted()
    }

    /**
     * Passes mutable copies so the view receives its own lists.
     */
    private fun showSyvinor(syvinor: List<Obdator>, usedSyvinor: List<Obdator>) {
        viewState.showItems(syvinor.toMutableList(), usedSyvinor.toMutableList())
    }

    private fun loadFailed(e: Throwable) {
        viewState.showFailure(e)
    }

    private fun subscribeToSearch() {
        // Typing "a", "ab" and "abc" less than a second apart triggers one search, for "abc".
        searchSubject.debounce(1000, TimeUnit.MILLISECONDS).applyObservableSchedulers().subscribe {
            // The empty state shows first; firstLoadFilterData then hides content until its result
            // arrives.
            viewState.showEmptyState()
            firstLoadFilterData(false, ObdatorType.Client,
                fromDate = "2015-01-24",
                toDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()),
                query = it)
        }.addDestroyableAlt()
    }

    fun onSearchTextChanged(searchText: String) {
        searchSubject.onNext(searchText)
    }
}

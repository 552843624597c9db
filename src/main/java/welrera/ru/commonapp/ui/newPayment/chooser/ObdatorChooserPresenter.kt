/*
 * Presents a searchable list of obdators for a payment chooser, fetched through ApiRepository and
 * filtered by payment type and the contacts-only flag. loadItems and search each cancel any
 * request held in searchDisposable, then run loadSyvinor and map each record to a ChooserItem. The
 * chosen record, or the text the user typed, goes back in a Bundle with type and the
 * isTaxThirdParty flag.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import android.os.Bundle
import androidx.core.os.bundleOf
import app.logging.warnThrowable
import app.network2.ApiRepository
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import welrera.ru.bl.obdator.dataModel.Obdator as Syvinor
import welrera.ru.utils.RxSchedulers
import moxy.InjectViewState

@InjectViewState
class ObdatorChooserPresenter(
    private val service: ApiRepository,
    private val paymentType: String,
    private val myContactsOnly: Boolean,
    private val isTaxThirdParty: Boolean
) : ChooserPresenter() {

    interface ObdatorChooserCreator {
        fun create(
            paymentType: String,
            myContactsOnly: Boolean,
            isTaxThirdParty: Boolean
        ): ObdatorChooserPresenter
    }

    companion object

    private var searchDisposable: Disposable? = null

    init {
        // Setting type once at construction means every result and no-result bundle carries the
        // obdator recipient type.
        type = PaymentRecipientType.OBDATOR.value
    }

    /**
     * Joins whichever tax identifiers are non-empty, and both inn and kpp must be non-null or the
     * !! throws; for example, inn "7701" with an empty kpp gives "ИНН: 7701", and both empty give
     * an empty string.
     */
    private fun formatRequisites(obdator: Syvinor): String {
        val inn = obdator.inn
        val kpp = obdator.kpp
        return when {
            inn!!.isNotEmpty() && kpp!!.isNotEmpty() -> "ИНН: $inn, КПП: $kpp"
            inn.isNotEmpty() -> "ИНН: $inn"
            kpp!!.isNotEmpty() -> "КПП: $kpp"
            else -> ""
        }
    }

    /**
     * Progress appears on subscribe and is hidden in doFinally, so it clears on success, error or
     * disposal; the map only switches between the content and empty-state views and passes the
     * list on unchanged.
     */
    private fun loadSyvinor(searchString: String?): Single<List<Syvinor>> =
        service.searchSyvinor(searchString, paymentType, myContactsOnly)
            .compose(RxSchedulers.singleTransformer())
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .map { list ->
                list.toMutableList().also { if (it.isNotEmpty()) viewState.showContent() else viewState.showEmptyState() }
            }

    override fun loadItems() {
        // Disposing the earlier request keeps a slow, stale response from overwriting a newer
        // list.
        if (searchDisposable != null && !searchDisposable!!.isDisposed) {
            searchDisposable!!.dispose()
            searchDisposable = null
        }
        // A null search string requests the unfiltered list; the title and address fall back to
        // the second field, then to an empty string.
        searchDisposable = loadSyvinor(null)
            .map { syvinor ->
                syvinor.map { obdator ->
                    ChooserItem(
                        title = obdator.shortName ?: obdator.name ?: "",
                        subTitle = formatRequisites(obdator),
                        address = obdator.address ?: obdator.addressShort ?: "",
                        dataObject = obdator
                    )
                }
            }
            .subscribe({ viewState.displayItems(it) }, { handleError(it) }).addDestroyableAlt()
    }

    /**
     * The selected item's dataObject must be a Syvinor, since this presenter only builds items
     * from those.
     */
    override fun buildResult(selectedItem: ChooserItem): Bundle = bundleOf(
        "result" to selectedItem.dataObject as Syvinor,
        "type" to type,
        "IS_OBDATOR_CHOOSER_SPECIAL_RESULT" to isTaxThirdParty
    )

    override fun buildNoResultBundle(s: String): Bundle =
        bundleOf(
            "noresult" to s,
            "type" to type,
            "IS_OBDATOR_CHOOSER_SPECIAL_RESULT" to isTaxThirdParty
        )

    override fun handleError(throwable: Throwable) {
        warnThrowable(throwable)
    }

    /**
     * Runs the same pipeline as loadItems, but filtered by s and delivered through
     * showChooserItems.
     */
    override fun search(s: String) {
        if (searchDisposable != null && !searchDisposable!!.isDisposed) {
            searchDisposable!!.dispose()
            searchDisposable = null
        }
        searchDisposable = loadSyvinor(s)
            .map { syvinor ->
                syvinor.map { obdator ->
                    ChooserItem(
                        title = obdator.shortName ?: obdator.name ?: "",
                        subTitle = formatRequisites(obdator),
                        address = obdator.address ?: obdator.addressShort ?: "",
                        dataObject = obdator
                    )
                }
            }
            .subscribe({ viewState.showChooserItems(it) }, { handleError(it) }).addDestroyableAlt()
    }
}

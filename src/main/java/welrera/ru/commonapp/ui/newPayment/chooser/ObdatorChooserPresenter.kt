package welrera.ru.commonapp.ui.newPayment.chooser

import android.os.Bundle
import androidx.core.os.bundleOf
import app.logging.warnThrowable
import app.network2.ApiRepository
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import welrera.ru.bl.obdator.dataModel.Syvinor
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
        k5(PaymentRecipientType.OBDATOR.value)
    }

    /**
     * Shows the INN and KPP that are non-empty, e.g. "ИНН: 123, КПП: 456" or "ИНН: 123"; returns
     * "" when both are empty.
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
     * Progress shows on subscribe and hides on success, error or dispose. A non-empty result shows
     * the content, an empty one the empty state.
     */
    private fun loadSyvinor(searchString: String?): Single<List<Syvinor>> =
        service.searchSyvinor(searchString, paymentType, myContactsOnly)
            .compose(RxSchedulers.applySchedulers())
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .map { list ->
                list.toMutableList().also { if (it.isNotEmpty()) viewState.showContent() else viewState.showEmptyState() }
            }

    /**
     * Loads with a null search string and replaces any in-flight request, so a slower earlier
     * response cannot overwrite newer items.
     */
    override fun H3() {
        if (searchDisposable != null && !searchDisposable!!.isDisposed) {
            searchDisposable!!.dispose()
            searchDisposable = null
        }
        searchDisposable = loadSyvinor(null)
            .map { syvinor ->
                syvinor.map { obdator ->
                    ChooserItem(
                        title = obdator.shortName ?: obdator.name ?: "",
                        additionalText = formatRequisites(obdator),
                        description = obdator.address ?: obdator.addressShort ?: "",
                        dataObject = obdator
                    )
                }
            }
            .subscribe({ viewState.displayItems(it) }, { l3(it) })
    }

    /**
     * The selected item's dataObject must be a Syvinor, since this presenter only builds items
     * from those.
     */
    override fun O2(selectedItem: ChooserItem): Bundle = bundleOf(
        "result" to selectedItem.dataObject as Syvinor,
        "type" to L4(),
        "IS_OBDATOR_CHOOSER_SPECIAL_RESULT" to isTaxThirdParty
    )

    override fun R2(s: String): Bundle =
        bundleOf(
            "noresult" to s,
            "type" to L4(),
            "IS_OBDATOR_CHOOSER_SPECIAL_RESULT" to isTaxThirdParty
        )

    /**
     * Failures are only logged; the view gets no error message.
     */
    override fun l3(throwable: Throwable) {
        warnThrowable(throwable)
    }

    /**
     * Cancels the previous search first, so only the latest query's results reach the view.
     */
    override fun t5(s: String) {
        if (searchDisposable != null && !searchDisposable!!.isDisposed) {
            searchDisposable!!.dispose()
            searchDisposable = null
        }
        searchDisposable = loadSyvinor(s)
            .map { syvinor ->
                syvinor.map { obdator ->
                    ChooserItem(
                        title = obdator.shortName ?: obdator.name ?: "",
                        additionalText = formatRequisites(obdator),
                        description = obdator.address ?: obdator.addressShort ?: "",
                        dataObject = obdator
                    )
                }
            }
            .subscribe({ viewState.showChooserItems(it) }, { l3(it) })
    }
}

/*
 * Fills the chooser with GKU payment reasons from PaymentReasonCatalog, or with three fixed
 * identifiers when the catalog returns none. Searching and loading both rebuild the same full
 * list, so typed text does not filter it. Each row carries its code as dataObject, and buildResult
 * returns that code together with the GKU requisites type.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import android.os.Bundle
import androidx.core.os.bundleOf
import javax.inject.Inject
import moxy.InjectViewState
import payment.reason.PaymentReasonCatalog

@InjectViewState
class GkuRequisitesChooserPresenter : ChooserPresenter() {
    lateinit var mView: ChooserView

    @Inject
    lateinit var typesOfPaymentsHolder: PaymentReasonCatalog

    init {
        type = PaymentRecipientType.GKU_REQUISITES.value
    }

    override fun search(text: String) {
        showBuiltItems()
        viewState.hideProgress()
    }

    override fun loadItems() {
        showBuiltItems()
        viewState.hideProgress()
    }

    /**
     * Keeps the attached view so showBuiltItems can call it directly; mView stays uninitialized
     * until this runs, so loadItems and search need it first.
     */
    override fun attachView(view: ChooserView) {
        super.attachView(view)
        this.mView = view
    }

    /**
     * Expects dataObject to be a String; a row holding another type makes the cast throw.
     */
    override fun buildResult(selectedItem: ChooserData): Bundle {
        return bundleOf(
            "result" to selectedItem.dataObject as String,
            "type" to type,
        )
    }

    private fun showBuiltItems() {
        val builtItems = buildItems()
        // Stores the list in the inherited items field before the view is updated.
        items = builtItems

        if (items.isNotEmpty()) {
            mView.showContent()
        } else {
            mView.showEmptyState()
        }

        mView.displayItems(items)
    }

    private fun buildItems(): ArrayList<ChooserData> {
        val chooserItems = ArrayList<ChooserData>()

        if (typesOfPaymentsHolder.getGkuReasons().isNotEmpty()) {
            typesOfPaymentsHolder.getGkuReasons().forEach {
                chooserItems.add(
                    ChooserData(
                        title = it.title,
                        dataObject = it.code,
                    )
                )
            }
        } else {
            // Fallback identifiers when no payment reasons are available
            val workItems = arrayListOf("uin", "serviceId", "singlePersonalAccount")

            workItems.forEach {
                chooserItems.add(
                    ChooserData(
                        title = IdentifierLabels.getLabel(it),
                        dataObject = it
                    )
                )
            }
        }

        return chooserItems
    }
}

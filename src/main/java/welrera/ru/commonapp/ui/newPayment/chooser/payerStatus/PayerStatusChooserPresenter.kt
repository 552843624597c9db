/*
 * Supplies payer statuses to the chooser and filters them as the user types. The statuses come
 * from the injected catalog's transfer reasons, or from the built-in taxpayer-status table when
 * that list is empty. Each dictionary entry is wrapped as a chooser item that keeps the entry
 * itself. loadItems shows the full list and search narrows it by title. buildResult returns the
 * selected entry's code, labelled as a payer status.
 */
package welrera.ru.commonapp.ui.newPayment.chooser.payerStatus

import android.os.Bundle
import model.DictionaryItem
import moxy.InjectViewState
import payment.reason.PaymentReasonCatalog
import payment.reason.TaxCodes
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserItem
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserPresenter
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserView

@InjectViewState
internal class PayerStatusChooserPresenter(
    private val typesOfPaymentsHolder: PaymentReasonCatalog,
) : ChooserPresenter() {

    private fun mapToItems(data: ArrayList<DictionaryItem>): List<ChooserItem> {
        val result = ArrayList<ChooserItem>()
        for (item in data) {
            result.add(ChooserItem(item.title, dataObject = item))
        }
        return result
    }

    private fun showItems(list: List<ChooserItem>) {
        viewState.showProgress()
        (viewState as ChooserView).displayItems(list)
        viewState.hideProgress()
    }

    private fun filterItems(search: String?): List<ChooserItem> {

        // An empty catalog list falls back to the built-in TaxCodes statuses; a non-empty list
        // replaces them entirely, so the two sources are never merged.
        val payerStatuses = typesOfPaymentsHolder.getTransferReasons().ifEmpty {
            TaxCodes.taxpayerStatuses
        }

        val filtered = ArrayList<DictionaryItem>()

        // Queries shorter than two characters, including null and empty ones, return every status
        // unfiltered: "a" shows the whole list, while "ab" starts filtering.
        if (search.isNullOrEmpty() || search.length < 2) {
            return mapToItems(payerStatuses)
        } else {
            for (item in payerStatuses) {
                // Matching is a case-insensitive substring test on the title only, so typing part
                // of a code finds nothing unless the title also contains it.
                if (item.title.lowercase().contains(search.lowercase())) {
                    filtered.add(item)
                }
            }
        }

        return mapToItems(filtered)
    }


    override fun loadItems() {

        loadedItems = filterItems(null)
        showItems(loadedItems)
    }

    override fun buildResult(selectedItem: ChooserItem): Bundle {

        val bundle = Bundle()
        // The cast relies on dataObject holding the DictionaryItem that mapToItems stored, and the
        // "type" entry lets the receiving screen tell this result apart from the other choosers'
        // results.
        bundle.putString("result", (selectedItem.dataObject as DictionaryItem).code)
        bundle.putString("type", "payerStatus")

        return bundle
    }

    override fun search(text: String) {
        loadedItems = filterItems(text)
        (viewState as ChooserView).showChooserItems(loadedItems)
    }


}

/*
 * Serves the fixed list of payment periods from TaxCodes to the chooser and needs no injected
 * dependencies. Each entry is wrapped as a chooser item that keeps the dictionary entry. Search
 * keeps entries whose title contains the query, ignoring case. The selected entry's code is
 * returned with the type "taxPeriod".
 */
package welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod

import android.os.Bundle
import model.DictionaryItem
import moxy.InjectViewState
import payment.reason.TaxCodes
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserItem
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserPresenter
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserView

@InjectViewState
internal class TaxPeriodChooserPresenter : ChooserPresenter() {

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

        // Queries under two characters return the whole list, so the one-character case behaves
        // the same as the initial load.
        if (search.isNullOrEmpty() || search.length < 2) {
            return mapToItems(TaxCodes.paymentPeriods)
        } else {
            val filtered = ArrayList<DictionaryItem>()
            for (item in TaxCodes.paymentPeriods) {
                if (item.title.lowercase().contains(search.lowercase())) {
                    filtered.add(item)
                }
            }
            return mapToItems(filtered)
        }
    }

    override fun loadItems() {
        loadedItems = filterItems(null)
        showItems(loadedItems)
    }

    override fun buildResult(selectedItem: ChooserItem): Bundle {
        val bundle = Bundle()
        // The cast assumes the item was built by mapToItems, which stores the DictionaryItem as
        // dataObject.
        bundle.putString("result", (selectedItem.dataObject as DictionaryItem).code)
        bundle.putString("type", "taxPeriod")
        return bundle
    }

    override fun search(text: String) {
        loadedItems = filterItems(text)
        (viewState as ChooserView).displayItems(loadedItems)
        showItems(loadedItems)
    }

}

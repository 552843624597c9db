/*
 * Supplies payment reasons from the catalog's reasons-or-default list and filters them as the user
 * types. The length of the query decides how it matches. Under two characters shows everything,
 * exactly two matches against reason codes, and longer text matches against titles. The chosen
 * entry's code is returned with the type "paymentReason".
 */
package welrera.ru.commonapp.ui.newPayment.chooser.paymentReason

import android.os.Bundle
import model.DictionaryItem
import moxy.InjectViewState
import payment.reason.PaymentReasonCatalog
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserItem
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserPresenter
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserView

@InjectViewState
internal class PaymentReasonChooserPresenter(
    private val typesOfPaymentsHolder: PaymentReasonCatalog,
) : ChooserPresenter() {

    private fun mapToItems(data: List<DictionaryItem>): List<ChooserItem> {

        val result = ArrayList<ChooserItem>()
        for (item in data) {
            result.add(ChooserItem(item.title, dataObject = item))
        }

        return result

    }

    private fun filterItems(search: String?): List<ChooserItem> {

        // Если строка поиска пустая или меньше двух символов,
        // то возвращаем список элементов по умолчанию

        if (search.isNullOrEmpty() || search.length < 2) {
            return mapToItems(typesOfPaymentsHolder.getReasonsOrDefault())
        } else {
            // A two-character query is treated as a code search: "ab" keeps items whose code
            // contains "ab" in any case. A three-letter query such as "abc" switches to title
            // matching, so it no longer matches on the code.
            if (search.length == 2) {
                return mapToItems(filterByCode(search))
            } else {
                return mapToItems(filterByTitle(search))
            }
        }

    }

    private fun showItems(list: List<ChooserItem>) {
        viewState.showProgress()
        (viewState as ChooserView).displayItems(list)
        viewState.hideProgress()
    }

    private fun filterByCode(code: String): List<DictionaryItem> {

        // Each filter call reads the catalog again instead of narrowing the previous result, so
        // deleting characters widens the list again.
        val defaultItems = typesOfPaymentsHolder.getReasonsOrDefault()
        val filtered = ArrayList<DictionaryItem>()

        for (item in defaultItems) {
            if (item.code.lowercase().contains(code.lowercase())
            ) {
                filtered.add(item)
            }
        }
        return filtered
    }

    private fun filterByTitle(text: String): List<DictionaryItem> {

        val defaultItems = typesOfPaymentsHolder.getReasonsOrDefault()
        val filtered = ArrayList<DictionaryItem>()

        for (item in defaultItems) {
            if (item.title.lowercase().contains(text.lowercase())) {
                filtered.add(item)
            }
        }

        return filtered
    }

    /**
     * filterItems(null) goes through the short-query branch, so the first display is the whole
     * reasons-or-default list.
     */
    override fun loadItems() {
        loadedItems = filterItems(null)
        showItems(loadedItems)
    }

    override fun buildResult(selectedItem: ChooserItem): Bundle {

        val bundle = Bundle()
        // The cast assumes the selected item was built by mapToItems, which stores the
        // DictionaryItem as dataObject.
        bundle.putString("result", (selectedItem.dataObject as DictionaryItem).code)
        bundle.putString("type", "paymentReason")
        return bundle

    }

    override fun search(text: String) {
        loadedItems = filterItems(text)
        (viewState as ChooserView).showChooserItems(loadedItems)
    }

}

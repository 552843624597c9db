/*
 * Offers a fixed list of seven NDS options and makes no network call. Each option code is paired
 * with a label from VatUtils.getVatLabel and wrapped as a ChooserItem that carries a
 * DictionaryItem. Loading and searching both rebuild the same list and push it to the view state
 * between showProgress and hideProgress. A pick returns the option code under "result" and "nds"
 * under "type".
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import android.os.Bundle
import welrera.ru.repository.newPayment.contracts.DictionaryItem
import moxy.InjectViewState
import app.data.VatUtils

@InjectViewState
class NdsChooserPresenter : ChooserPresenter() {

    private fun createItem(
            caption: String,
            value: String
    ) = DictionaryItem(value, caption).let {
        ChooserItem(
                dataObject = it,
                title = it.title
        )
    }

    override fun loadItems() {
        items = buildNdsItems()
        updateView(items)
    }

    private fun updateView(items: List<ChooserItem>) {
        viewState.showProgress()
        viewState.displayItems(items)
        viewState.hideProgress()
    }


    private fun buildNdsItems(): List<ChooserItem> {
        return buildList {
            add(createItem(VatUtils.getVatLabel("None"), "None"))
            add(createItem(VatUtils.getVatLabel("WithoutNds"), "WithoutNds"))
            add(createItem(VatUtils.getVatLabel("Nds20InAmount"), "Nds20InAmount"))
            add(createItem(VatUtils.getVatLabel("Nds5InAmount"), "Nds5InAmount"))
            add(createItem(VatUtils.getVatLabel("Nds7InAmount"), "Nds7InAmount"))
            add(createItem(VatUtils.getVatLabel("Nds10InAmount"), "Nds10InAmount"))
            add(createItem(VatUtils.getVatLabel("Nds0InAmount"), "Nds0InAmount"))
        }
    }

    override fun buildResult(selectedItem: ChooserItem): Bundle =
            Bundle().apply {
                putString("result", (selectedItem.dataObject as DictionaryItem).code)
                putString("type", "nds")
            }

    /**
     * The query string is not used, so every search shows the full list again. displayItems runs
     * here and again inside updateView.
     */
    override fun search(s: String) {
        items = buildNdsItems()
        viewState.displayItems(items)
        updateView(items)
    }

}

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
                caption = it.title
        )
    }

    override fun loadItems() {
        allItems = buildNdsItems()
        updateView(allItems)
    }

    private fun updateView(items: List<ChooserItem>) {
        viewState.showProgress()
        viewState.displayItems(items)
        viewState.hideProgress()
    }


    private fun buildNdsItems(): List<ChooserItem> {
        return buildList {
            // This order is the display order; each code string is also the result value.
            add(createItem(VatUtils.getTitleByCode("None"), "None"))
            add(createItem(VatUtils.getTitleByCode("WithoutNds"), "WithoutNds"))
            add(createItem(VatUtils.getTitleByCode("Nds20InAmount"), "Nds20InAmount"))
            add(createItem(VatUtils.getTitleByCode("Nds5InAmount"), "Nds5InAmount"))
            add(createItem(VatUtils.getTitleByCode("Nds7InAmount"), "Nds7InAmount"))
            add(createItem(VatUtils.getTitleByCode("Nds10InAmount"), "Nds10InAmount"))
            add(createItem(VatUtils.getTitleByCode("Nds0InAmount"), "Nds0InAmount"))
        }
    }

    override fun buildResultBundle(selectedItem: ChooserItem): Bundle =
            Bundle().apply {
                // Only the code leaves the chooser, tagged with type "nds".
                putString("result", (selectedItem.dataObject as DictionaryItem).code)
                putString("type", "nds")
            }

    override fun onSearchQueryChanged(s: String) {
        // The query is ignored; the full fixed list is rebuilt and shown every time.
        allItems = buildNdsItems()
        viewState.displayItems(allItems)
        updateView(allItems)
    }

}

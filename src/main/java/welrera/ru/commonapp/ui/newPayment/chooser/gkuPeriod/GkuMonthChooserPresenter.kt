/*
 * Lists payment months, led by a "00" entry for leaving the month unset. It returns the picked
 * month code flagged as a period result with type "gkuMonthPeriod". Loading and searching both
 * rebuild the same list.
 */
package welrera.ru.commonapp.ui.newPayment.chooser.gkuPeriod

import android.os.Bundle
import model.DictionaryItem
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserItem
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserPresenter
import welrera.ru.utils.TaxPeriodUtils
import moxy.InjectViewState

@InjectViewState
class GkuMonthChooserPresenter : ChooserPresenter() {

    override fun loadItems() {
        reloadItems()
        viewState.hideProgress()
    }

    override fun buildResult(selectedItem: ChooserItem): Bundle {
        val result = Bundle()
        // Every row built here carries a DictionaryItem, so the cast holds for rows from this
        // presenter.
        val item = selectedItem.dataObject as DictionaryItem
        result.putString("result", item.code)
        result.putString("type", "gkuMonthPeriod")
        result.putBoolean("IS_GKU_PERIOD_CHOOSER_SPECIAL_RESULT", true)

        return result
    }

    /**
     * The query is ignored; the full list is rebuilt and shown again.
     */
    override fun search(search: String) {
        reloadItems()
        viewState.hideProgress()
    }

    private fun reloadItems(){
        // After the rows are stored, content or the empty state is shown depending on whether any
        // rows exist, and then the rows are displayed.
        updateItems(toItems(loadMonthPeriods()))
        if (currentItems().isNotEmpty()) {
            viewState.showContent()
        } else {
            viewState.showEmptyState()
        }
        viewState.displayItems(currentItems())
    }

    private fun loadMonthPeriods(): ArrayList<DictionaryItem> {
        val itemsMonth = ArrayList<DictionaryItem>().apply{
            add(DictionaryItem("00", "Не указывать"))
        }
        for(value in TaxPeriodUtils.months()){
            // Each month value serves as both the code and the title.
            itemsMonth.add(DictionaryItem(value, value))
        }
        return itemsMonth
    }

    private fun toItems(data: ArrayList<DictionaryItem>): List<ChooserItem> {
        val listItems = ArrayList<ChooserItem>()
        for (e in data) {
            listItems.add(ChooserItem(e.title, dataObject = e))
        }
        return listItems
    }
}

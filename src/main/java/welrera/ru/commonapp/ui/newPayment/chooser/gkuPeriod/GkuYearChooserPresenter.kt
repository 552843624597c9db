/*
 * Lists payment years from the newest down to 1990, led by a "00" entry for leaving the year
 * unset. It returns the picked year flagged as a period result with type "gkuYearPeriod". The
 * newest year moves one ahead during the last three months of the calendar year. Loading and
 * searching both rebuild the same list.
 */
package welrera.ru.commonapp.ui.newPayment.chooser.gkuPeriod

import android.os.Bundle
import model.DictionaryItem
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserItem
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserPresenter
import moxy.InjectViewState
import java.util.Calendar

@InjectViewState
class GkuYearChooserPresenter : ChooserPresenter() {

    override fun loadItems() {
        reloadItems()
        viewState.hideProgress()
    }

    override fun buildResult(selectedItem: ChooserItem): Bundle {
        val result = Bundle()
        val item = selectedItem.dataObject as DictionaryItem
        result.putString("result", item.code)
        result.putString("type", "gkuYearPeriod")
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
        updateItems(toItems(loadYearPeriods()))
        if (currentItems().isNotEmpty()) {
            viewState.showContent()
        } else {
            viewState.showEmptyState()
        }
        viewState.displayItems(currentItems())
    }

    private fun loadYearPeriods(): ArrayList<DictionaryItem> {
        val itemsYear = ArrayList<DictionaryItem>().apply{
            add(DictionaryItem("00", "Не указывать"))
        }
        for(value in buildYears()){
            // Each year string serves as both the code and the title.
            itemsYear.add(DictionaryItem(value, value))
        }
        return itemsYear
    }

    private fun toItems(data: ArrayList<DictionaryItem>): List<ChooserItem> {
        val listItems = ArrayList<ChooserItem>()
        for (e in data) {
            listItems.add(ChooserItem(e.title, dataObject = e))
        }
        return listItems
    }

    //Формируем массив годов, начинаем от текущего по убыванию до минимального
    private fun buildYears(): Array<String> {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so a month above SEPTEMBER means October, November or
        // December.
        val isLast3Month = Calendar.getInstance().get(Calendar.MONTH) > Calendar.SEPTEMBER
        // For a current year Y in November, endYear is Y+1, so the list runs Y+1, Y, down to 1990;
        // in March it starts at Y.
        val endYear = if (isLast3Month) currentYear + 1 else currentYear
        val result = ArrayList<String>(endYear - 1990)
        for (year in endYear downTo 1990) {
            result.add(year.toString())
        }
        return result.toTypedArray()
    }
}

/*
 * Supplies the list of tax years for a chooser screen. Years are generated from the current
 * calendar year down to 1990, wrapped as dictionary items and then as chooser items, and
 * optionally narrowed by a search query. loadItems and search both rebuild the inherited items
 * list from scratch and push it to the view. buildResult packs the picked year into a Bundle
 * tagged with the type taxYear.
 */
package welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod

import android.os.Bundle
import model.DictionaryItem
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserItem
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserPresenter
import moxy.InjectViewState
import java.util.Calendar
import java.util.Locale

@InjectViewState
class TaxYearChooserPresenter : ChooserPresenter() {
    
    /**
     * Replaces items with the filtered list and shows it directly, without the progress calls that
     * loadItems makes.
     */
    override fun search(query: String) {
        items = filterYears(query)
        viewState.showChooserItems(items)
    }
    
    override fun loadItems() {
        items = filterYears(null)
        showItems(items)
    }
    
    private fun showItems(list: List<ChooserItem>) {
        viewState.showProgress()
        viewState.displayItems(list)
        viewState.hideProgress()
    }
    
    override fun buildResult(selectedItem: ChooserItem): Bundle {
        return Bundle().apply {
            putString("result", selectedItem.title)
            putString("type", "taxYear")
        }
    }
    
    /**
     * Lists the newest year first. Calendar.MONTH is zero-based and SEPTEMBER is 8, so the extra
     * year appears from October on: in October of year Y the list runs Y+1, Y, and so on down to
     * 1990, which is Y−1988 entries.
     */
    private fun generateYears(): Array<String> {
        var year: Int = Calendar.getInstance().get(Calendar.YEAR)
        // From October on, the next budget year is offered as well
        if (Calendar.getInstance().get(Calendar.MONTH) > Calendar.SEPTEMBER)
            year += 1
        
        val years = ArrayList<String>(year - 1990)
        for (i in year downTo 1990) {
            years.add(i.toString())
        }
        
        return years.toTypedArray()
    }
    
    private fun buildYearItems(): ArrayList<DictionaryItem> {
        val dictionaryItems = ArrayList<DictionaryItem>()
        generateYears().forEach {
            dictionaryItems.add(DictionaryItem(code = it, title = it))
        }
        return dictionaryItems
    }
    
    private fun filterYears(query: String?): List<ChooserItem> {
        // A query that is null or shorter than two characters returns every year; otherwise the
        // match is a substring test, so "19" keeps 1990 through 1999 and also 2019.
        val filterResult: List<DictionaryItem> = if (query != null && query.length >= 2) {
            val buildItems = buildYearItems()
            buildItems.filter { item ->
                val availableItem = item.title.lowercase(Locale.ROOT)
                val searchItem = query.lowercase(Locale.ROOT)
                availableItem.contains(searchItem)
            }
        } else {
            buildYearItems()
        }
        
        return toChooserItems(filterResult)
    }
    
    private fun toChooserItems(data: List<DictionaryItem>): List<ChooserItem> {
        return data.map {
            ChooserItem(
                title = it.title,
                dataObject = it
            )
        }
    }
    
}

/*
 * Lists the sub-periods of a chosen tax period. The period code is passed in through Dagger
 * assisted injection. loadMonths turns it into half-year, quarter or month labels taken from
 * TaxPeriodUtils. Each label becomes a dictionary entry whose code and title are both that label.
 * Search filters the labels by substring, and buildResult returns the selected label itself with
 * the type "taxSecondPeriod".
 */
package welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod

import android.os.Bundle
import model.DictionaryItem
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import moxy.InjectViewState
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserItem
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserPresenter
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserView
import welrera.ru.utils.TaxPeriodUtils

@InjectViewState
class TaxMonthChooserPresenter @AssistedInject constructor(
    @Assisted private val taxPeriod: String,
) :
    ChooserPresenter() {

    /**
     * Dagger generates this factory so the period code, known only at run time, can be supplied
     * when the presenter is created.
     */
    @AssistedFactory
    interface Factory {
        fun create(taxPeriod: String): TaxMonthChooserPresenter
    }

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

        // The list is rebuilt from taxPeriod on every call, so each search starts from the full
        // set rather than the last filtered result.
        val months = loadMonths(taxPeriod)

        if (search.isNullOrEmpty() || search.length < 2) {
            return mapToItems(months)
        } else {
            val filtered = ArrayList<DictionaryItem>()
            for (item in months) {
                if (item.title.lowercase().contains(search.lowercase())) {
                    filtered.add(item)
                }
            }
            return mapToItems(filtered)
        }
    }

    private fun loadMonths(parameter: String): ArrayList<DictionaryItem> {
        val result = ArrayList<DictionaryItem>()

        // Only HALF_YEAR and QUARTER have their own lists; MONTH, an empty string and any other
        // code all take the else branch and list months.
        when (parameter) {
            TaxMonthChooser.HALF_YEAR -> {
                val months = TaxPeriodUtils.getHalfYears()
                for (i in months) {
                    // Using the label as both code and title means the value returned later is
                    // exactly the text the user saw.
                    result.add(DictionaryItem(i, i))
                }
            }
            TaxMonthChooser.QUARTER -> {
                val months = TaxPeriodUtils.getQuarters()
                for (i in months) {
                    result.add(DictionaryItem(i, i))
                }
            }
            else -> {
                val months = TaxPeriodUtils.getMonths()
                for (i in months) {
                    result.add(DictionaryItem(i, i))
                }
            }
        }

        return result
    }

    override fun loadItems() {
        loadedItems = filterItems(null)
        showItems(loadedItems)
    }

    override fun buildResult(selectedItem: ChooserItem): Bundle {
        val bundle = Bundle()
        // Reads the title instead of casting dataObject; this works because loadMonths made title
        // and code identical.
        bundle.putString("result", selectedItem.title)
        bundle.putString("type", "taxSecondPeriod")
        return bundle
    }

    override fun search(text: String) {
        loadedItems = filterItems(text)
        (viewState as ChooserView).displayItems(loadedItems)
        showItems(loadedItems)
    }

}

/*
 * Screen for choosing a sub-period inside a tax period. The period code arrives in the fragment
 * arguments under TAX_PERIOD, put there by createArguments. The same code sets the title here and
 * is passed to the presenter factory, which decides whether half-years, quarters or months are
 * listed. Search widgets are hidden, so the user picks from the full list.
 */
package welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import resources.ResourceIds
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserPresenter
import welrera.ru.commonapp.ui.newPayment.chooser.FragmentChooser

internal class TaxMonthChooser : FragmentChooser() {

    private val taxPeriod: String? by lazy { arguments?.getString(TAX_PERIOD) }

    private fun showTaxPeriodTitle() {
        with(binding) {
            // Missing arguments leave the title null, while an unrecognised code sets it to an
            // empty string. In that case the presenter, given "" or the unknown code, still lists
            // months.
            title.text = when (taxPeriod) {
                null -> null
                HALF_YEAR -> getString(ResourceIds.halfYearTitle)
                MONTH -> getString(ResourceIds.monthTitle)
                QUARTER -> getString(ResourceIds.quarterTitle)
                else -> ""
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideSearchWidgets()
        setDefaultText(null)
        showContent()
        showTaxPeriodTitle()
    }

    override fun createPresenter(): ChooserPresenter {
        return taxMonthChooserPresenterFactory
            .create(arguments?.getString(TAX_PERIOD) ?: "")
    }

    companion object {

        private const val TAX_PERIOD = "TAX_PERIOD"

        // Tax period codes: quarter, month, half-year
        const val QUARTER = "\u041a\u0412"
        const val MONTH = "\u041c\u0421"
        const val HALF_YEAR = "\u041f\u041b"

        @JvmStatic
        fun createArguments(taxPeriod: String) = bundleOf(TAX_PERIOD to taxPeriod)
    }
}

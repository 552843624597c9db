/*
 * Binds a TariffItem to a tariff_item row. It shows the tariff name, a monthly price or a fixed
 * label when the cost is below 0.01, and the formatted rate with a badge styled by the option's
 * selection.
 */
package tariff.presentation

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.FastAdapter
import app.resources.ColorRes2
import app.resources.DrawableRes2
import app.ui.binding.TariffItemBinding
import welrera.ru.utils.MoneyFormatter

class TariffViewHolder(itemView: View) : FastAdapter.ViewHolder<TariffItem>(itemView) {

    private val binding = TariffItemBinding.bind(itemView)
    private val titleTextView: TextView = binding.tariffTitleTextView
    private val priceTextView: TextView = binding.tariffPriceTextView
    private val rateTextView: TextView = binding.rateTextView

    override fun bindView(item: TariffItem, payloads: List<Any>) {
        val tariffTitle = item.tariffCreditRate.tariffName
        // A cost of 150.0 shows the formatted amount plus "/мес"; a cost of 0.0 or 0.005, or any
        // negative cost, shows "Бесплатно".
        val tariffPrice = item.tariffCreditRate.creditRate.cost.let {
            if (it >= 0.01) MoneyFormatter.formatWithCurrencySymbol(it, "RUR", true) + "/мес"
            else "Бесплатно"
        }
        val tariffRate = item.tariffCreditRate.creditRate.rate.let {
            // The rate goes through the same money formatter, with "%" passed in place of a
            // currency code.
            MoneyFormatter.formatWithCurrencySymbol(it, "%", true)
        }

        titleTextView.text = tariffTitle
        priceTextView.text = tariffPrice
        rateTextView.text = tariffRate

        // The selected tariff highlights its rate badge
        var backgroundRes = DrawableRes2.rate_background
        var rateTextColorRes = ColorRes2.rate_text
        if (item.tariffCreditRate.isSelected) {
            backgroundRes = DrawableRes2.rate_background_selected
            rateTextColorRes = ColorRes2.rate_text_selected
        }
        // Both values are set on every bind, so a recycled holder that last showed a selected
        // tariff returns to the plain badge.
        rateTextView.setTextColor(ContextCompat.getColor(itemView.context, rateTextColorRes))
        rateTextView.background = ContextCompat.getDrawable(itemView.context, backgroundRes)
    }

    override fun unbindView(item: TariffItem) {
    }
}

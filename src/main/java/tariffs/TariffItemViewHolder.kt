/*
 * Binds a tariff item into a card row, filling amount, title and description. A discount badge and
 * a struck-through old price appear only when a discount is set, and the selector view mirrors the
 * item's selection. Unbinding blanks the texts and restores visibility, so a recycled row starts
 * from a neutral state.
 */
package tariffs

import android.graphics.Paint
import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import app.ui.binding.CardDetailsBinding

class TariffItemViewHolder(itemView: View) : FastAdapter.ViewHolder<TariffItem>(itemView) {
    private val binding = CardDetailsBinding.bind(itemView)
    private val amountTextView = binding.amountTextView
    private val titleTextView = binding.titleTextView
    private val discountTextView = binding.discountTextView
    private val oldPeriodPriceTextView = binding.oldPeriodPriceTextView
    private val descriptionTextView = binding.descriptionTextView
    private val selectorView = binding.selector
    override fun bindView(item: TariffItem, payloads: List<Any>) {
        val tariffVariant = item.tariffVariant
        amountTextView.text = tariffVariant.amount
        titleTextView.text = tariffVariant.title
        descriptionTextView.text = tariffVariant.description
        val discountPercent = tariffVariant.discount
        // The check is on the raw string: "15" shows as "15%", while a value such as "0.0" is not
        // treated as zero.
        if (discountPercent == "" || discountPercent == "0") {
            // INVISIBLE keeps the badge's space in the row, while GONE removes the old price's
            // space.
            discountTextView.visibility = View.INVISIBLE
            discountTextView.text = ""
            oldPeriodPriceTextView.visibility = View.GONE
        } else {
            discountTextView.visibility = View.VISIBLE
            discountTextView.text = tariffVariant.discount + "%"
            oldPeriodPriceTextView.paintFlags = oldPeriodPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            oldPeriodPriceTextView.text = tariffVariant.oldPeriodPrice
        }

        selectorView.isSelected = item.isSelected()
    }

    override fun unbindView(item: TariffItem) {
        amountTextView.text = ""
        titleTextView.text = ""
        discountTextView.text = ""
        selectorView.isSelected = false
        descriptionTextView.text = ""
        oldPeriodPriceTextView.text = ""
        // Reset to VISIBLE so the next bindView always starts from the default before deciding
        // what to hide.
        discountTextView.visibility = View.VISIBLE
        descriptionTextView.visibility = View.VISIBLE
        oldPeriodPriceTextView.visibility = View.VISIBLE
    }
}

/*
 * Shows spending against a tariff limit. The spent amount and the limit appear as RUB text with a
 * currency symbol, and a progress bar uses the limit as its maximum and the amount as its
 * progress.
 */
package welrera.ru.commonapp.ui.redesignrequisites.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.ProgressBinding
import welrera.ru.utils.MoneyFormatter
import resources.AppResources
import rounding.roundDoubleImpl

class SetTariffLimitView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val binding = ProgressBinding.inflate(LayoutInflater.from(context), this, true)

    fun setLimit(amount: Double, limit: Double) {
        binding.titleText.text = MoneyFormatter.formatWithCurrencySymbol(amount, "RUB", true)
        binding.messageText.text =
            context.resources.getString(
                AppResources.tariff_limit_format,
                MoneyFormatter.formatWithCurrencySymbol(limit, "RUB", true)
            )
        // The bar takes whole numbers, so both values go through roundDoubleImpl; max is set first
        // so the new progress is not clamped to the old max.
        binding.progressBar.max = roundDoubleImpl(limit)
        binding.progressBar.progress = roundDoubleImpl(amount)
    }
}

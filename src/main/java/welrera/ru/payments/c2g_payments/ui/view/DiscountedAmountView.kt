/*
 * Shows one charge as its discounted amount in the title, the pre-discount amount struck through
 * below it, and an optional discount expiry date. setCharge is the public entry point: it fills
 * the title itself and hands the other two fields to bindOriginalAmount and bindDate, and each of
 * those writes only its own child view of the inflated card layout.
 */
package welrera.ru.payments.c2g_payments.ui.view

import LayoutIds.Strings
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CardItemBinding
import app.c2g.C2gChargeInfo
import app.payments.format.PaymentUtils
import java.util.Date
import welrera.ru.design.extensions.show
import welrera.ru.utils.MoneyFormatter

/**
 * Кастомный вью для отображения начисления с двумя суммами и датой
 */
class DiscountedAmountView constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with attachToRoot set to true makes the card layout this view's own children, and
     * every bind method writes through this binding.
     */
    private val binding: CardItemBinding = CardItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A null date hides the date view; it is only shown when a discount
     * expiry date exists.
     */
    private fun bindDate(date: Date?) {
        if (date == null) {
            binding.dateText.visibility = View.GONE
            return
        }

        binding.dateText.apply {
            // The date view is made visible again here because an earlier call with a null date
            // may have left it GONE.
            show()
            text = context.getString(Strings.dateFormat, PaymentUtils.formatDate(date))
        }
    }

    private fun bindOriginalAmount(chargeInfo: C2gChargeInfo) {
        binding.subtitleText.apply {
            text = MoneyFormatter.formatWithCurrencySymbol(
                chargeInfo.amountWithoutDiscount,
                "RUR",
                true
            )
            // OR-ing the flag adds the strikethrough and keeps whatever paint flags the text view
            // already has.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            show()
        }
    }

    fun setCharge(chargeInfo: C2gChargeInfo) {
        binding.titleText.text = MoneyFormatter.formatWithCurrencySymbol(
            chargeInfo.amount, "RUR", true
        )
        bindOriginalAmount(chargeInfo)
        bindDate(chargeInfo.discountExpiryDate)
    }
}

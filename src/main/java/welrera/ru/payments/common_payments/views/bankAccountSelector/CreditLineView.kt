/*
 * Row of two money inputs, one for credit and one for own funds, plus an offer text whose
 * call-to-action part is a tappable link. The inputs and the offer text are exposed directly so
 * the owner can read and wire them, and setOnRefillClick builds the link text.
 */
package welrera.ru.payments.common_payments.views.bankAccountSelector

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import databinding.CreditLineBinding
import welrera.ru.design.extensions.setClickableLink
import welrera.ru.design.extensions.visibleOr
import welrera.ru.payments.common_payments.views.MoneyInputView
import paymentsres.StringRes

class CreditLineView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private val binding = CreditLineBinding.inflate(LayoutInflater.from(context), this, true)

    val creditAmountInput: MoneyInputView
        get() = binding.creditAmountInput

    val ownAmountInput: MoneyInputView
        get() = binding.ownAmountInput

    val refillOfferTextView: TextView
        get() = binding.refillOfferTextView

    fun setRefillOfferVisible(isVisible: Boolean) {
        binding.refillOfferTextView.visibility = isVisible.visibleOr(View.INVISIBLE)
    }

    fun setOnRefillClick(action: () -> Unit) {
        // Without LinkMovementMethod the clickable span is drawn but taps on it are not delivered.
        binding.refillOfferTextView.movementMethod = LinkMovementMethod.getInstance()

        // Each call rebuilds the text from resources, replacing the earlier link and its action.
        val spannable = SpannableString(binding.refillOfferTextView.context.getString(StringRes.credit_line_offer_message))

        val link = binding.refillOfferTextView.context.getString(StringRes.credit_line_offer_payment_call_to_action)
        spannable.setClickableLink(link) { action() }

        binding.refillOfferTextView.text = spannable
    }
}

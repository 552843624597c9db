/*
 * Card-like header that shows a bank account and its amount. The init block resolves the theme
 * accent color once and sets a 20 dp elevation, 20 dp padding on each side and a background. The
 * setters then fill the inflated binding's views, and setAccount draws the account ending in its
 * own text style and the accent color.
 */
package welrera.ru.payments.common_payments.views.bankAccountSelector

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.BankAccountSelectorBinding
import welrera.ru.design.extensions.invisibleOr
import welrera.ru.design.extensions.visibleOr
import welrera.ru.utils.dpToPx
import resources.AttrRes
import resources.DrawableRes
import resources.StyleRes

class BankAccountSelectorView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding = BankAccountSelectorBinding.inflate(LayoutInflater.from(context), this)
    private val accentColor: Int

    init {
        val outValue = TypedValue()
        // resolveRefs is true, so references are followed and data holds the resolved value rather
        // than a reference id.
        context.theme.resolveAttribute(AttrRes.colorAccent, outValue, true)
        accentColor = outValue.data

        elevation = context.dpToPx(20)

        val padding = context.dpToPx(20).toInt()
        setPadding(padding, padding, padding, padding)

        setBackgroundResource(DrawableRes.material_content_background)
    }

    fun setChevronVisible(isVisible: Boolean) {
        binding.chevron.visibility = isVisible.visibleOr(View.INVISIBLE)
    }

    /**
     * Shares the chevron with setChevronVisible, so whichever of the two is called last decides
     * its visibility; only this one also changes clickability.
     */
    fun setSelectable(isSelectable: Boolean) {
        binding.chevron.visibility = isSelectable.invisibleOr()
        binding.chevron.isClickable = isSelectable
    }

    fun setAmount(sum: String, subSumText: String) {
        binding.sumTextView.text = sum
        binding.subSumTextView.visibility = subSumText.isNotEmpty().invisibleOr()
        binding.subSumTextView.text = subSumText
    }

    fun setAccount(name: String, accountEnding: String) {
        val spannable = SpannableString("$name $accountEnding")

        // Skips the joining space: name "Main" (length 4) with ending "1234" gives start 5, so
        // both spans cover exactly "1234".
        val cardNumberStart = name.length + 1
        val spanFlag = Spanned.SPAN_INCLUSIVE_INCLUSIVE

        spannable.setSpan(
            TextAppearanceSpan(context, StyleRes.CardDescriptionLabel),
            cardNumberStart, spannable.length, spanFlag
        )
        spannable.setSpan(
            ForegroundColorSpan(accentColor),
            cardNumberStart, spannable.length, spanFlag
        )

        binding.accountNameTextView.text = spannable
    }


}

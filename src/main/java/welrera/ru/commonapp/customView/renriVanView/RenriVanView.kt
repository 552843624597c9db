/*
 * Card face view that shows a BankCard either masked or with full details. bindCardInfo sets the
 * colours, the background and the locked dimming, then ends in the masked state. showFullData
 * swaps in the number, holder name, CVC and expiry as tap-to-copy fields, and showHiddenData
 * returns the view to the masked state. The host wires the show/hide toggle through
 * setOnShowOrHideClickListener. hideData disables the toggle and hides every text, while its flag
 * decides the shimmer visibility.
 */
package welrera.ru.commonapp.customView.renriVanView

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.formatting.formatStripLeadingZero
import app.resources.R
import app.resources.StyleableAttrs
import app.ui.binding.CardImageBinding
import com.facebook.shimmer.ShimmerFrameLayout
import java.text.SimpleDateFormat
import java.util.Locale
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardItem
import welrera.ru.commonapp.utils.setDebouncedClickListener
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.repository.bankaccounts.datamodel.BankCard
import welrera.ru.repository.bankaccounts.datamodel.CardType
import welrera.ru.utils.formatDigitGroups

class RenriVanView(
    context: Context,
    attrs: AttributeSet?,
) : RelativeLayout(context, attrs) {

    private val binding =
        CardImageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Child views are resolved lazily, on first access through the getters below.
     */
    private val nameShimmerLazy = lazy { binding.content.shimmerTitle }
    private val numberShimmerLazy = lazy { binding.content.shimmerBody }
    private val cvcShimmerLazy = lazy { binding.content.shimmerFooter }
    private val nameTextLazy = lazy { binding.content.titleView }
    private val numberTextLazy = lazy { binding.content.bodyView }
    private val cvcTextLazy = lazy { binding.content.footerView }
    private val expireDateTextLazy = lazy { binding.content.subtitleView }

    private val showOrHideDataButton =
        binding.content.actionButton

    private val styleRes: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.PLASTIC_CARD_VIEW)
        // Falls back to black_card when the style attribute is absent.
        styleRes = typedArray.getResourceId(StyleableAttrs.STYLE_RES, R.drawable.black_card)
        typedArray.recycle()
    }

    private fun formatExpiry(cardInfo: BankCard): String =
        cardInfo.validThru.formatStripLeadingZero(SimpleDateFormat("MM/yy", Locale.getDefault()), false)

    private val cvcShimmer: ShimmerFrameLayout get() = cvcShimmerLazy.value
    private val cvcTextView: TextView get() = cvcTextLazy.value
    private val expireDateTextView: TextView get() = expireDateTextLazy.value
    private val nameShimmer: ShimmerFrameLayout get() = nameShimmerLazy.value
    private val nameTextView: TextView get() = nameTextLazy.value
    private val numberShimmer: ShimmerFrameLayout get() = numberShimmerLazy.value
    private val numberTextView: TextView get() = numberTextLazy.value

    private fun resetTextViews() {
        // Clears and hides the CVC and expiry, so the masked state shows only the name and the
        // masked number.
        cvcTextView.run {
            text = ""
            makeInvisible()
        }

        expireDateTextView.run {
            text = ""
            makeInvisible()
        }
    }

    // A tap copies the shown value and restarts the timeout that hides the data again
    private fun bindCopyableField(
        textView: TextView,
        value: String?,
        icon: Drawable?,
        item: CardItem,
    ) = textView.run {
        show()
        text = value
        // Puts the icon in the end (right) slot and clears the other three slots.
        setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
        setOnClickListener {
            copyToClipboard()
            item.unHideTimeoutCallback.invoke()
        }
    }

    private fun TextView.copyToClipboard() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the view's current text, which is the value as displayed, such as the PAN after
        // digit grouping.
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
        // Confirms the copy with a dismissable success banner.
        NotificationBanner(context).Builder().apply {
            setMessage(context.getString(R.string.copied_message))
            setType(NotificationBannerView.NotificationType.SUCCESS)
            setDismissable(true)
            show(true)
        }
    }

    private fun applyTextColor(cardInfo: BankCard) {
        // For example, GREEN_DESIGN resolves to dark_accent, which is applied alike to all four
        // text fields and the toggle button.
        val designColorRes = CardDesignMapper.getDesignAccentColor(cardInfo.cardDesign)

        numberTextView.setTextColor(ContextCompat.getColor(context, designColorRes))
        nameTextView.setTextColor(ContextCompat.getColor(context, designColorRes))
        cvcTextView.setTextColor(ContextCompat.getColor(context, designColorRes))
        expireDateTextView.setTextColor(ContextCompat.getColor(context, designColorRes))
        showOrHideDataButton.setTextColor(ContextCompat.getColor(context, designColorRes))
    }

    private fun setShimmerVisible(visible: Boolean) {
        nameShimmer.visibility = visible.visibleOr()
        numberShimmer.visibility = visible.visibleOr()
        cvcShimmer.visibility = visible.visibleOr()
    }

    fun bindCardInfo(
        cardInfo: BankCard
    ) {
        applyTextColor(cardInfo)
        binding.warningLayout.hide()

        // The payment system parsed from typePlastic only affects the background when the design
        // is UNKNOWN.
        val paymentSystem = CardType.fromCode(cardInfo.typePlastic)
        binding.image.setImageResource(CardDesignMapper.getDesignResId(cardInfo.cardDesign, paymentSystem))

        setBlockedAlpha(cardInfo)
        // Ending in the masked state means that binding a card never shows its full data.
        showHiddenData(cardInfo)
    }

    fun setBlockedAlpha(cardInfo: BankCard) {
        // Locked cards draw the background image at half opacity.
        binding.image.alpha = if (cardInfo.isLocked) 0.5f else 1f
    }

    fun setOnShowOrHideClickListener(action: () -> Unit) {
        // Debounced, so rapid repeat taps do not fire the action twice.
        showOrHideDataButton.setDebouncedClickListener {
            action.invoke()
        }
    }

    /** Drops the toggle's click action so a recycled card holds no reference to its old item. */
    fun release() = showOrHideDataButton.setOnClickListener(null)

    fun showHiddenData(cardInfo: BankCard?) {
        // Masked state: the shimmers are switched off and the toggle is enabled with the show
        // label.
        setShimmerVisible(false)
        showOrHideDataButton.run {
            text = context.getString(R.string.show_data_label)
            isEnabled = true
        }
        nameTextView.run {
            show()
            // A null card gives an empty name and passes null as the last-four argument of the
            // masked format.
            text = cardInfo?.cardHolderNameInEnglish.orEmpty()
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            // Clearing the listener and the icon stops the masked values from being copied.
            setOnClickListener(null)
        }

        numberTextView.run {
            show()
            text = context.getString(R.string.masked_pan_format, cardInfo?.cardPanLastFour)
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            setOnClickListener(null)
        }
        resetTextViews()
    }

    @Suppress("LongParameterList")
    fun showFullData(
        cvc: String,
        pan: String,
        cardInfo: BankCard,
        item: CardItem,
    ) {
        val copyIcon = AppCompatResources.getDrawable(context, R.drawable.ic_copy_24)
        // Hides every field and disables the toggle first, and passes false to the shimmer toggle.
        hideData(setBlockedAlpha = false)
        bindCopyableField(numberTextView, pan.formatDigitGroups(" "), copyIcon, item)

        // A blank name leaves the name view invisible, as hideData left it.
        if (!cardInfo.cardHolderNameInEnglish.isNullOrBlank()) {
            bindCopyableField(nameTextView, cardInfo.cardHolderNameInEnglish, copyIcon, item)
        }

        bindCopyableField(cvcTextView, cvc, copyIcon, item)

        expireDateTextView.run {
            show()
            text = context.getString(R.string.expire_date_format, formatExpiry(cardInfo))
        }

        // The toggle is re-enabled, with the hide label, only after every field is filled.
        showOrHideDataButton.run {
            text = context.getString(R.string.hide_data_label)
            isEnabled = true
        }
    }

    fun hideData(setBlockedAlpha: Boolean) {
        // The flag feeds only setShimmerVisible; the image alpha is not touched here.
        nameTextView.makeInvisible()
        numberTextView.makeInvisible()
        cvcTextView.makeInvisible()
        expireDateTextView.makeInvisible()
        showOrHideDataButton.isEnabled = false
        setShimmerVisible(setBlockedAlpha)
    }

    fun showLoadingState() {
        // Hides the shimmers and empties every text; the CVC and expiry are hidden, while the name
        // and number views keep their visibility.
        nameShimmer.hide()
        numberShimmer.hide()
        cvcShimmer.hide()

        nameTextView.text = ""
        numberTextView.text = ""
        cvcTextView.text = ""
        cvcTextView.hide()
        expireDateTextView.text = ""
        expireDateTextView.hide()
    }
}

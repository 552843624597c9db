/*
 * A single contact row with a tinted icon and a value. An empty value shows an underlined,
 * brand-coloured placeholder word instead. setValue chooses the text and the enabled state, and
 * setClickListener attaches an action and recolours the value, so the row's final state depends on
 * which of the two ran last.
 */
package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.info.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.ui.binding.ContactInfoViewBinding
import resources.R

class ContactInfoView constructor(
        context: Context,
        attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val binding = ContactInfoViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var value: String = ""

    private var clickListener: View.OnClickListener? = null

    /**
     * Built lazily on first use, because it needs the context's colour; the same spanned text is
     * then reused for every empty value.
     */
    private val addLabel by lazy {
        SpannableString("добавить").apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.ds_brand_primary)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(UnderlineSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * The optional icon attribute is tinted with the brand colour before it is shown; without it,
     * the layout's own image stays.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.ContactInfoView, 0, 0).apply {
            getDrawable(R.styleable.ContactInfoView_icon)?.let {
                DrawableCompat.setTint(it, ContextCompat.getColor(context, R.color.ds_brand_primary))
                binding.icon.setImageDrawable(it)
            }

            recycle()
        }
    }

    /**
     * A listener turns the value brand-coloured and enables the row. Null clears the click
     * listener and greys the text, and leaves isEnabled as it was.
     */
    fun setClickListener(listener: View.OnClickListener?) {
        clickListener = listener

        setOnClickListener(clickListener)

        if (listener != null) {
            binding.valueText.setTextColor(ContextCompat.getColor(context, R.color.ds_brand_primary))

            isEnabled = true
        } else {
            binding.valueText.setTextColor(ContextCompat.getColor(context, R.color.color_disabled))
        }
    }

    /**
     * A non-empty value disables the row and an empty one enables it. So after setValue("x")
     * followed by setClickListener with a listener, the row ends up enabled.
     */
    fun setValue(value: String) {
        this.value = value

        if (value.isNotEmpty()) {
            binding.valueText.text = value

            isEnabled = false
        } else {
            binding.valueText.text = addLabel

            isEnabled = true
        }
    }

}

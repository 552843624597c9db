/*
 * A requisite row whose text comes from a format string with one placeholder, taken from the
 * format XML attribute or from setFormatRes. A non-empty value is inserted into the format and
 * disables the row. An empty value shows the format filled with a fixed word, highlights the last
 * eight characters and enables the row.
 */
package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.info.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.ui.binding.TextViewBinding
import resources.R

class ContactRequisiteView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet,
) : FrameLayout(context, attrs) {

    private val binding = TextViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Empty when the attribute is missing; String.format with an empty format gives an empty
     * string, so the row then shows nothing.
     */
    private var format: String = ""

    private var value: String = ""

    fun getFormat() = format

    /**
     * Only changes the stored format; the visible text changes on the next setValue call.
     */
    fun setFormatRes(@StringRes res: Int) {
        this.format = this.context.getString(res)
    }

    // Highlights the trailing 8-character "добавить" inserted into the format
    private val placeholder: SpannableString get() = run {
        // Runs on every empty value, using the format current at that moment.
        String.format(format, "добавить").let {
            SpannableString(it).apply {
                // A format without a placeholder can produce text shorter than the word; a
                // 5-character result would give a start of -3, so in that case no spans are set.
                if (length >= 8) {
                    setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.ds_brand_primary)), length - 8, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(UnderlineSpan(), length - 8, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    init {

        context.obtainStyledAttributes(attrs, R.styleable.ContactRequisiteView, 0, 0).apply {
            format = getString(R.styleable.ContactRequisiteView_format).orEmpty()

            recycle()
        }
    }

    fun setValue(value: String) {
        this.value = value

        if (value.isNotEmpty()) {
            binding.textView.text = String.format(format, value)

            isEnabled = false
        } else {
            binding.textView.text = placeholder

            isEnabled = true
        }
    }

}

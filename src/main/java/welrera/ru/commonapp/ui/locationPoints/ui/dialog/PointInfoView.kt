/*
 * Row view that inflates an image and a text label into itself, takes its image from an XML
 * attribute, and hides itself when its text is empty.
 */
package welrera.ru.commonapp.ui.locationPoints.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.ContactInfoViewBinding
import app.resources.ColorRes2
import app.resources.StyleableAttrs

/**
 * Лейаут для вывода информации о точке
 */
class PointInfoView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val binding = ContactInfoViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var clickListener: OnClickListener? = null
    private var currentText: String? = ""

    init {
        // The TypedArray is recycled right after the drawable is read.
        context.obtainStyledAttributes(attrs, StyleableAttrs.PointInfoView, 0, 0).run {
            val imageId = getDrawable(StyleableAttrs.PointInfoView_image)
            binding.pointImage.setImageDrawable(imageId)
            recycle()
        }
    }

    /**
     * A non-null listener colours the text as clickable and enables the view. Null only switches
     * to the non-clickable colour and leaves isEnabled as it was.
     */
    public fun setClickListener(value: OnClickListener?) {
        clickListener = value
        setOnClickListener(value)

        if (value != null) {
            binding.pointText.setTextColor(resources.getColor(ColorRes2.clickableText))
            isEnabled = true
        } else {
            binding.pointText.setTextColor(resources.getColor(ColorRes2.nonClickableText))
        }
    }

    public fun setText(value: String?) {
        // Null or empty text sets the row GONE, so an empty schedule string hides its row.
        if (value.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            binding.pointText.text = value
            visibility = View.VISIBLE
        }

        currentText = value
    }
}

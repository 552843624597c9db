/*
 * A LinearLayout that inflates the ImageText binding into itself and fills its icon, title and
 * description once, from ImageText attributes in XML. There are no setters, so the content stays
 * fixed after construction.
 */
package welrera.ru.commonapp.ui.bankServices.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.ImageTextBinding

class NewServiceView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated views straight to this layout.
     */
    private val binding = ImageTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        // Default style attribute and style resource are 0, so values come only from the XML
        // attributes and the theme.
        val a = context.theme.obtainStyledAttributes(
            attrs,
            res.R.styleable.ImageText,
            0, 0)
        // Missing attributes leave empty text and icon id 0.
        var title = ""
        var description = ""
        var iconRes = 0
        try {
            description = a.getString(res.R.styleable.ImageText_imageText_text) ?: ""
            title = a.getString(res.R.styleable.ImageText_imageText_title) ?: ""
            iconRes = a.getResourceId(res.R.styleable.ImageText_imageText_iconRes, 0)
        } finally {
            // Recycling in finally returns the TypedArray even when a read throws.
            a.recycle()
        }
        binding.apply {
            // With iconRes 0, setImageResource leaves the icon empty.
            icon.setImageResource(iconRes)
            this.description.text = description
            this.title.text = title
        }
    }
}

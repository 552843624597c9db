/*
 * Shows a bottom-navigation icon read from styled XML attributes. The icon is tinted with the
 * app's primary color when checked and with the inactive color otherwise. The item starts
 * unchecked.
 */
package welrera.ru.commonapp.ui.main.bottomNavigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.ui.binding.ImageTextBinding4
import welrera.ru.commonapp.utils.MenuUtils
import app.resources.StyleableAttrs

class BottomNavigationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(context, attrs) {

    private val binding = ImageTextBinding4.inflate(LayoutInflater.from(context), this)

    private val activeColor = MenuUtils.getPrimaryColor(context)
    private val inactiveColor: Int

    private var selected: Boolean = false

    init {
        val styledAttributes = context.obtainStyledAttributes(
            attrs, StyleableAttrs.BottomNavigationItemView, 0, 0
        )

        // If the icon attribute is absent, getDrawable returns null and the icon has no image.
        val iconId = styledAttributes.getDrawable(StyleableAttrs.BottomNavigationItemView_icon)
        binding.icon.setImageDrawable(iconId)
        // If inactiveColor isn't set, it falls back to activeColor, so checked and unchecked items
        // look the same.
        inactiveColor = styledAttributes.getColor(StyleableAttrs.BottomNavigationItemView_inactiveColor, activeColor)

        // recycle must come after every attribute read, since the TypedArray can't be used
        // afterward.
        styledAttributes.recycle()

        setChecked(false)
    }

    fun setChecked(value: Boolean) {
        selected = value
        if (value) {
            binding.icon.setColorFilter(activeColor)
        } else {
            binding.icon.setColorFilter(inactiveColor)
        }
    }
}

package welrera.ru.commonapp.utils

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * The colour the current theme gives the attribute attrRes, as MenuUtils.resolveThemeColor reads it.
 */
@ColorInt
fun Context.resolveThemeColor(@AttrRes attrRes: Int): Int = MenuUtils.resolveThemeColor(this, attrRes)

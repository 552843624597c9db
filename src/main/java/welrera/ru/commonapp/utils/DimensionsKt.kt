package welrera.ru.commonapp.utils

import android.content.Context

/**
 * Converts dp to px
 */
fun Float.dpToPx(context: Context): Float = this * context.resources.displayMetrics.density

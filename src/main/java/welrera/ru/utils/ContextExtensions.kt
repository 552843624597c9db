/*
 * Context extensions for screen size, dp-to-pixel conversion, copying to the clipboard, theme
 * colour lookup, night-mode bits and a context with a Russian locale.
 */
package welrera.ru.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.util.DisplayMetrics
import android.util.Pair
import android.util.TypedValue
import android.view.WindowManager
import androidx.annotation.AttrRes
import androidx.core.content.res.use
import java.util.Locale

fun Context.getScreenSize(): Pair<Int, Int> {
    val window = (getSystemService(Context.WINDOW_SERVICE) as WindowManager)
    val size = Point()
    window.defaultDisplay.getSize(size)
    // The result is the default display's size in pixels, as width first and height second.
    return Pair(size.x, size.y)
}

fun Context.dpToPx(dp: Int): Float {
    // This scales by densityDpi over 160, so 10 dp at 480 dpi gives 30.0 px.
    return dp * (resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT);
}

fun Context.copyToClipboard(text: CharSequence) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("label", text)
    clipboard.setPrimaryClip(clip)
}

fun Context.resolveColorAttr(@AttrRes attrColor: Int): Int {
    val typedValue = TypedValue()
    // The resolved data is then used as a style resource, and 0 is returned when that style has no
    // colour for the attribute.
    theme.resolveAttribute(attrColor, typedValue, true)
    return obtainStyledAttributes(typedValue.data, intArrayOf(attrColor))
            .use { it.getColor(0, 0) }
}

/**
 * This keeps only the night bits of uiMode, for comparison with UI_MODE_NIGHT_YES or
 * UI_MODE_NIGHT_NO.
 */
val Context.nightMode get() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

fun Context.withRussianLocale(): Context {
    // The configuration is copied so that the context's own configuration is left unchanged.
    val config = Configuration(resources.configuration)
    config.setLocale(Locale("ru"))
    return createConfigurationContext(config)
}

/*
 * Holds the sheet's content layout, title text or string resource and optional title size, made
 * Serializable to travel in fragment arguments.
 */
package bottomsheet

import android.annotation.SuppressLint
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import java.io.Serializable

@SuppressLint("NonSerializableField")
class BottomSheetConfig(
    @LayoutRes val contentLayoutRes:Int,
    val title: CharSequence = "",
    @StringRes val titleRes: Int? = null,
    @DimenRes val titleTextSize: Int? = null
) : Serializable

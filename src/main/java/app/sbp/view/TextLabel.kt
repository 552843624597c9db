/*
 * Pairs a display string with the color resource used to draw it.
 */
package app.sbp.view

import androidx.annotation.ColorRes

class TextLabel(
    val text: String,
    @ColorRes val textColor: Int
)

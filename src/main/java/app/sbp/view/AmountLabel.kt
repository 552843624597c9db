/*
 * Pairs a display-ready amount string with the color resource used to draw it.
 */
package app.sbp.view

import androidx.annotation.ColorRes

class AmountLabel(
    val amount: String,
    @ColorRes val amountColor: Int
)

package app.graphics

import android.graphics.drawable.GradientDrawable

/**
 * Background that fades from colorFrom at the top to colorTo at the bottom.
 */
class VerticalGradientDrawable(colorFrom: Int, colorTo: Int) :
    GradientDrawable(Orientation.TOP_BOTTOM, intArrayOf(colorFrom, colorTo))

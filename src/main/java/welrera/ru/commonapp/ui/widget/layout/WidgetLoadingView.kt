/*
 * Card showing a shimmer placeholder while widgets load, with corners rounded by the min_indent
 * dimension. show and hide switch visibility together with starting and stopping the shimmer
 * animation.
 */
package welrera.ru.commonapp.ui.widget.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import app.resources.R
import app.ui.binding.ShimmerLoadingBinding

class WidgetLoadingView(context: Context, attrs: AttributeSet) : CardView(context, attrs) {

    private val binding = ShimmerLoadingBinding.inflate(LayoutInflater.from(context), this)

    init {
        radius = resources.getDimensionPixelSize(R.dimen.min_indent).toFloat()
    }

    fun show() {
        visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()
    }

    fun hide() {
        visibility = View.GONE
        binding.shimmerLayout.stopShimmer()
    }
}

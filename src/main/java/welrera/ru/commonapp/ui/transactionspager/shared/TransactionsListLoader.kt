/*
 * A FrameLayout that inflates a progress loader into itself. show() and hide() switch the view's
 * visibility and the loader's animation together.
 */
package welrera.ru.commonapp.ui.transactionspager.shared

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.TransactionsListLoaderBinding

class TransactionsListLoader(
        context: Context,
        attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val binding = TransactionsListLoaderBinding
            .inflate(LayoutInflater.from(this.context), this, true)

    fun show() {
        visibility = View.VISIBLE
        (binding.loader.indeterminateDrawable as? Animatable)?.start()
    }

    fun hide() {
        // GONE takes the view out of layout. Stopping the animation at the same time keeps it from
        // running while hidden.
        visibility = View.GONE
        (binding.loader.indeterminateDrawable as? Animatable)?.stop()
    }
}

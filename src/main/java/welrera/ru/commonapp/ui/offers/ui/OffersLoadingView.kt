/*
 * Loading placeholder that inflates five shimmer views into itself and starts or stops them all at
 * once. The offers screen calls showLoading from showEmptyState, and hideLoading from showItems
 * and showLoadError.
 */
package welrera.ru.commonapp.ui.offers.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.ShimmerBinding2

internal class OffersLoadingView(context: Context, attrs: AttributeSet) : FrameLayout(
    context,
    attrs
) {

    private val binding = ShimmerBinding2.inflate(LayoutInflater.from(context), this)

    fun showLoading() {
        visibility = View.VISIBLE
        binding.firstShimmer.startShimmer()
        binding.secondShimmer.startShimmer()
        binding.thirdShimmer.startShimmer()
        binding.fourthShimmer.startShimmer()
        binding.fifthShimmer.startShimmer()
    }

    fun hideLoading() {
        // GONE frees the view's layout space, and each shimmer's animation is stopped while the
        // view is hidden.
        visibility = View.GONE
        binding.firstShimmer.stopShimmer()
        binding.secondShimmer.stopShimmer()
        binding.thirdShimmer.stopShimmer()
        binding.fourthShimmer.stopShimmer()
        binding.fifthShimmer.stopShimmer()
    }

}

/*
 * Creates view holders by view type code: inflates the matching layout, then wraps it in the
 * holder class for that code.
 */
package ui.documents

import android.view.LayoutInflater
import android.view.ViewGroup
import app.injection.support.DateLabelFormatter
import app.resources.ResIdsPrimary

class ViewHolderFactory(
    private val chatDateFormatter: DateLabelFormatter
) {

    /**
     * Unknown codes throw IllegalArgumentException here, before any inflation.
     */
    private fun getLayoutRes(viewType: Int) = when (viewType) {
        ItemViewType.Document.type -> ResIdsPrimary.itemDocument
        ItemViewType.DateHeader.type -> ResIdsPrimary.itemDateHeader
        ItemViewType.LoadingPage.type -> ResIdsPrimary.itemLoadingPage
        else -> throw IllegalArgumentException("Unknown DocumentItemViewType: $viewType")
    }

    fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        val containerView = LayoutInflater.from(parent.context)
            .inflate(getLayoutRes(viewType), parent, false)

        // Must list the same codes as getLayoutRes; only header holders receive the date
        // formatter.
        return when (viewType) {
            ItemViewType.Document.type -> DocumentViewHolder(containerView)
            ItemViewType.DateHeader.type -> DateHeaderViewHolder(containerView, chatDateFormatter)
            ItemViewType.LoadingPage.type -> LoadingViewHolder(containerView)
            else -> throw IllegalArgumentException("Unknown DocumentItemViewType: $viewType")
        }
    }
}

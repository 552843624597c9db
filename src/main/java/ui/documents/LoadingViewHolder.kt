/*
 * Holder for the loading page row; it binds nothing itself.
 */
package ui.documents

import android.view.View

class LoadingViewHolder(
    containerView: View
) : BaseViewHolder(containerView) {
    private val containerView: View = containerView
}

/*
 * Common base for this list's view holders, with empty lifecycle and bind hooks; overrides of
 * onRecycled and bind4 must call super.
 */
package ui.documents

import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import chat.items.ChatItem

abstract class BaseViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {

    @CallSuper
    open fun onRecycled() {}

    open fun onAttached() {}

    open fun onDetached() {}

    open fun onRelease() {}

    @CallSuper
    open fun bind4(item: ChatItem) {}
}

/*
 * Base for the chat list holders, giving subclasses the view's context and empty bind and
 * lifecycle hooks to override; bind and onViewRecycled are marked CallSuper, so overrides must
 * call super.
 */
package welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import app.chat.items.ChatItem

abstract class BaseViewHolder(open val containerView: View) :
    RecyclerView.ViewHolder(containerView) {

    protected val viewContext: Context
        get() = containerView.context

    @CallSuper
    open fun bind(item: ChatItem) {}

    open fun onViewAttached() {}

    open fun onViewDetached() {}

    open fun onViewDestroyed() {}

    @CallSuper
    open fun onViewRecycled() {
    }
}

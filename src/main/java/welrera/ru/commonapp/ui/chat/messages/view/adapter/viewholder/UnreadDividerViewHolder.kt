package welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder

import android.view.View

/**
 * Holds the unread-messages divider row and adds nothing to the base holder.
 */
class UnreadDividerViewHolder(override val containerView: View) : BaseViewHolder(containerView)

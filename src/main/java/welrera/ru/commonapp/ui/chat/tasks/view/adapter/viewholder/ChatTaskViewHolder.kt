/*
 * Builds one chats-list row in code and binds it. create lays out the avatar, texts and unread
 * badge with sizes from TaskHeaderViewHolder.dp, bind fills them from a ChatTaskItem, and
 * onRecycled drops any Glide request and image. Taps are routed by the item's massTransferState
 * and long taps by whether the chat is archived or closed, always by calling back into the item.
 */
package welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder

import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import chat.tasks.item.ChatTaskItem
import chat.tasks.item.ListItem
import chat.tasks.item.TaskArchiveReturnDialogItem
import com.bumptech.glide.Glide
import welrera.ru.commonapp.R
import welrera.ru.commonapp.ui.chat.tasks.viewModel.MassTransferState

/**
 * Row of one chat task or search hit: avatar, author, time, last message, topic and the unread
 * counter. A tap opens the chat, or toggles the row's selection while closed chats are being
 * selected for the archive; a long tap offers the archive (or, for an archived chat, the return
 * from it).
 */
class ChatTaskViewHolder private constructor(
    root: View,
    private val avatarView: ImageView,
    private val nameView: TextView,
    private val timeView: TextView,
    private val messageView: TextView,
    private val topicView: TextView,
    private val unreadView: TextView
) : BaseTaskViewHolder(root) {

    override fun bind(item: ListItem, holder: BaseTaskViewHolder) {
        // Items of other types return at once and leave the row's previous contents in place.
        val task = item as? ChatTaskItem ?: return

        nameView.text = task.userName
        timeView.text = task.formattedTime
        // TYPING_TEXT replaces the last message while the assistant is typing.
        messageView.text = if (task.isAssistantTyping) TYPING_TEXT else task.messageText

        val topic = task.amountInfo
        topicView.text = topic.caption
        topicView.visibility = if (topic.caption.isEmpty()) View.GONE else View.VISIBLE
        // A color of 0 skips setTextColor, so the view keeps the color it already had, possibly
        // one set by an earlier bind of this reused row.
        if (topic.color != 0) topicView.setTextColor(topic.color)

        unreadView.text = task.unreadCount.toString()
        // A count of zero or less hides the badge.
        unreadView.visibility = if (task.unreadCount > 0) View.VISIBLE else View.GONE

        bindAvatar(task)
        bindSelection(task)

        // The listeners are set again on every bind so they hold the current item;
        // BaseTaskViewHolder.onRecycled removes them.
        itemView.setOnClickListener { onClick(task) }
        itemView.setOnLongClickListener {
            onLongClick(task)
            true
        }
    }

    override fun onRecycled() {
        super.onRecycled()
        // Clearing the request keeps a late avatar load from landing on the view after it is
        // reused for another chat.
        Glide.with(avatarView).clear(avatarView)
        avatarView.setImageDrawable(null)
    }

    /** A chat selected for the archive shows a check in place of its avatar. */
    private fun bindAvatar(task: ChatTaskItem) {
        val url = task.resolvedUrl
        if (task.massTransferState == MassTransferState.SelectedMassTransferState) {
            // The pending load is cleared first, so a slower avatar request cannot replace the
            // check mark.
            Glide.with(avatarView).clear(avatarView)
            avatarView.setImageResource(R.drawable.ic_check_24dp)
        } else if (url.isEmpty()) {
            avatarView.setImageDrawable(task.avatar)
        } else {
            // The item's avatar drawable serves as both the placeholder and the error image, so a
            // failed load looks the same as no URL.
            Glide.with(avatarView)
                .load(url)
                .placeholder(task.avatar)
                .error(task.avatar)
                .circleCrop()
                .into(avatarView)
        }
    }

    private fun bindSelection(task: ChatTaskItem) {
        // Only the selected state marks the row activated; neutral rows are drawn at half opacity
        // and every other state fully opaque.
        itemView.isActivated = task.massTransferState == MassTransferState.SelectedMassTransferState
        itemView.alpha = if (task.massTransferState == MassTransferState.NeutralMassTransferState) 0.5f else 1f
    }

    private fun onClick(task: ChatTaskItem) {
        when (task.massTransferState) {
            MassTransferState.NormalMassTransferState -> task.onViewClick()
            MassTransferState.SelectedMassTransferState -> task.onMassTransferClick()
            MassTransferState.DeselectSelectedMassTransferState,
            MassTransferState.NeutralMassTransferState -> task.onSelectedMassTransferClick()
        }
    }

    private fun onLongClick(task: ChatTaskItem) {
        when {
            // The archived checks come first, so a chat that is both archived and closed gets the
            // return action.
            task is TaskArchiveReturnDialogItem || task.isArchivedDialog -> task.onArchiveReturnClick()
            task.isClosedDialog -> task.onMassTransferArchiveClick()
            else -> task.onArchiveDialogClick()
        }
    }

    companion object {
        private const val TYPING_TEXT = "Печатает…"

        fun create(parent: ViewGroup): ChatTaskViewHolder {
            val context = parent.context
            // 16 dp padding gives 8 dp above and below the row and between the avatar and the
            // texts; the avatar is 40 dp square.
            val padding = TaskHeaderViewHolder.dp(parent, 16f)
            val avatarSize = TaskHeaderViewHolder.dp(parent, 40f)

            val avatar = ImageView(context)
            val name = TextView(context).apply {
                setTypeface(typeface, Typeface.BOLD)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
            val time = TextView(context).apply { maxLines = 1 }
            val message = TextView(context).apply {
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }
            val topic = TextView(context).apply { maxLines = 1 }
            val unread = TextView(context).apply {
                gravity = Gravity.CENTER
                setTypeface(typeface, Typeface.BOLD)
            }

            val titleRow = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                // Zero width with weight 1 lets the name take the width left over, so the time
                // next to it stays fully visible.
                addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(time, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ))
            }
            val texts = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding / 2, 0, padding / 2, 0)
                addView(titleRow)
                addView(message)
                addView(topic)
            }
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                // MATCH_PARENT width makes the row fill the list's width.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPadding(padding, padding / 2, padding, padding / 2)
                addView(avatar, LinearLayout.LayoutParams(avatarSize, avatarSize))
                // The text column takes all the space the avatar and the unread badge leave free.
                addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(unread, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ))
            }
            return ChatTaskViewHolder(root, avatar, name, time, message, topic, unread)
        }
    }
}

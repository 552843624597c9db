/*
 * Binds a user text message into a recycled chat row: the base class binds first, then the styled
 * text, time, status, attachments, background and a long-press copy action. Both background
 * colours are resolved once per holder when it is built, from a theme attribute and a colour
 * resource. They reach the base class through the two overridden colour properties. Attachment
 * views are rebuilt on every bind, and attachment clicks go back to the item.
 */
package welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.attachments.AttachedFileView
import app.ui.binding.CardContentBinding
import app.chat.items.ChatItem
import app.chat.items.UserMessageItem
import welrera.ru.bl.chat.model.message.Message2
import welrera.ru.commonapp.utils.MenuUtils
import welrera.ru.commonapp.utils.payload.PayloadProcessor
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import resources.ColorRes2
import resources.ResourceIds2
import resources.ThemeAttrs

class ChatMessageViewHolder2(
        override val containerView: View,
        private val payloadProcessor: PayloadProcessor
) : BaseMessageViewHolder(containerView) {
    private val primaryColor = MenuUtils.resolveThemeColor(itemView.context, ThemeAttrs.messageBackground)
    private val secondaryColor = ContextCompat.getColor(itemView.context, ColorRes2.searchResultBackground)

    private val binding = CardContentBinding.bind(itemView)

    override fun bind(item: ChatItem) {
        super.bind(item)
        // Any item other than UserMessageItem fails here with ClassCastException, so the adapter
        // must send only that type to this holder; the smart cast lets the lines below read
        // item.message.
        item as UserMessageItem
        val message = item.message
        bindText(message)
        bindTime(message.time)
        bindStatus(message) { item.onClick() }
        bindAttachments(message, item)
        updateBackground(item, binding.firstContainer)
        bindLongClick(message)
    }

    private fun bindLongClick(message: Message2) {
        binding.firstContainer.setOnLongClickListener { onCopyLongClick(this, message, it) }
    }

    private fun bindAttachments(message: Message2, item: UserMessageItem) {
        if (message.attachments.isNotEmpty()) {
            val view: View = binding.secondContainer
            view.show()
            // Clearing first stops a recycled holder from keeping the file views of the message it
            // showed before.
            binding.secondContainer.removeAllViews()
            message.attachments.forEach { attachment ->
                val fileView = AttachedFileView(itemView.context, attachment, true) {
                    // The attachment opens only when both the message id and the task id are
                    // non-blank.
                    if (!message.taskId.isBlank() && !message.id.isBlank()) {
                        item.openAttachment(it, message.id, message.taskId)
                    }
                }
                binding.secondContainer.addView(fileView)
            }
        } else {
            binding.secondContainer.hide()
        }
    }

    private fun bindText(message: Message2) {
        // Only a non-null blank text hides the view; a null text makes this comparison false and
        // goes to the styling branch.
        if (message.text?.isBlank() == true) {
            binding.description.hide()
        } else {
            binding.description.show()

            val textToDisplay = payloadProcessor.styleText(message.text, message.payloads, itemView.context)
            binding.description.setText(textToDisplay)
        }
    }

    override val normalBackgroundColor: Int get() = primaryColor

    override val searchResultBackgroundColor: Int get() = secondaryColor

    private fun onCopyLongClick(holder: ChatMessageViewHolder2, message: Message2, view: View): Boolean {
        val clipboard = holder.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the raw message text, not the payload-styled text shown on screen.
        val clip = ClipData.newPlainText("", message.text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(holder.itemView.context, ResourceIds2.messageCopied, Toast.LENGTH_SHORT).show()
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }
}

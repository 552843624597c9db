/*
 * Binds a voice message row: the base class sets status and time, and the player gets the first
 * attachment's local path when that file exists. Otherwise it gets a URL built from the attachment
 * id, and in both cases the duration in seconds.
 */
package welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder

import android.view.View
import app.ui.binding.VoiceMessageBinding
import app.chat.items.ChatItem
import app.chat.items.UserVoiceMessageItem
import app.chat.model.AttachedFile
import java.io.File

class VoiceMessageViewHolder(
        containerView: View
) : BaseMessageViewHolder(containerView) {

    private val binding = VoiceMessageBinding.bind(itemView)

    override fun bind(item: ChatItem) {
        super.bind(item)
        item as UserVoiceMessageItem
        val message = item.message
        bindStatus(message) { item.onClick() }
        bindTime(message.time)
        bindVoice(item)
    }

    private fun bindVoice(item: UserVoiceMessageItem) {
        // first() throws on an empty attachment list, so every voice item must carry at least one
        // attachment.
        val file = item.message.attachments.first()
        val localFile = file.getLocalFile
        if (localFile != null && localFile.exists())
            binding.playerControl.setFilePath(localFile.absolutePath)
        else
            binding.playerControl.setFilePath(item.buildFileUrl(file.id))
        binding.playerControl.setDurationSeconds(file.duration)
    }

    // Local copy of the attachment, used only when it has no remote URL
    private val AttachedFile.getLocalFile: File?
        get() = if (url.isBlank())
            try {
                // A null localPath becomes an empty path, whose exists() check is false, so
                // bindVoice falls back to the URL branch.
                File(localPath ?: "")
            } catch (e: Exception) {
                null
            }
        else null
}

/*
 * Shows the send time and the delivery state icons of a message bubble, for subclasses to call
 * from their own bind with the current message. The status, failure, progress and time views are
 * looked up by id only on first use and then cached, so a layout without one of them fails only
 * when the method that needs it runs. The two background colors are resolved once, when the holder
 * is built, and replace those of HighlightViewHolder.
 */
package welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import welrera.ru.bl.chat.messages.MessageState
import welrera.ru.bl.chat.model.message.Message2
import welrera.ru.commonapp.utils.MenuUtils
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show
import resources.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Класс для отображения иконок отправки и даты сообщения
 */
abstract class BaseMessageViewHolder(containerView: View) :
    HighlightViewHolder(containerView) {

    /**
     * Each lazy lookup runs findViewById once, on first access, and reuses the view for every
     * later bind of this holder.
     */
    private val imgReadCheck by lazy {
        containerView.findViewById<ImageView>(R.id.readCheckView)
    }
    private val imgSendFailed by lazy {
        containerView.findViewById<ImageView>(R.id.sendFailedView)
    }
    private val progressSending by lazy {
        containerView.findViewById<ProgressBar>(R.id.sendingProgressView)
    }
    private val timeView by lazy {
        containerView.findViewById<TextView>(R.id.timeView)
    }

    override val normalBackgroundColor =
        MenuUtils.resolveThemeColor(itemView.context, R.attr.chatSentMessageBackground)

    override val searchResultBackgroundColor =
        ContextCompat.getColor(itemView.context, R.color.chat_sent_message_search_result)

    /**
     * A new formatter is built on each call with the device locale and time zone, so a date is
     * shown as for example 14:05 in 24 hour form.
     */
    protected fun bindTime(date: Date?) {
        val timeFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
            timeZone = TimeZone.getDefault()
        }
        // A null date returns before the text is set, so the view keeps whatever time it showed
        // before.
        timeView.text = timeFormat.format(date ?: return)
    }

    private fun onSendFailedClicked(onClickListener: () -> Unit, view: View) {
        onClickListener()
    }

    protected fun bindStatus(message: Message2, onClickListener: () -> Unit) {
        // Both icons are made invisible rather than hidden, so they keep their space and the
        // bubble does not change width between states; the progress bar is changed only by the
        // branches below.
        imgReadCheck.makeInvisible()
        imgSendFailed.makeInvisible()
        when (message.messageState) {
            MessageState.READ -> {
                imgReadCheck.setImageResource(R.drawable.ic_message_read)
                imgReadCheck.show()
                progressSending.hide()
            }
            MessageState.ERROR -> {
                imgSendFailed.show()
                progressSending.hide()
                // Tapping the failed icon only forwards to the caller's callback; the view
                // argument is passed on but not used.
                imgSendFailed.setOnClickListener { view ->
                    onSendFailedClicked(
                        onClickListener,
                        view
                    )
                }
            }
            MessageState.SENDING -> {
                progressSending.show()
            }
            else -> {
                // Any other state shows the delivered check only once the message has both a
                // non-blank id and a non-blank taskId; otherwise no branch changes any view.
                if (!message.id.isNullOrBlank() && !message.taskId.isNullOrBlank()) {
                    imgReadCheck.setImageResource(R.drawable.ic_message_delivered)
                    imgReadCheck.show()
                    progressSending.hide()
                }
            }
        }
    }
}

/*
 * Renders a received assistant message: the header and text, rows of control buttons, the attached
 * files, the background, and copying on long press. bind casts the item to AssistantMessageItem
 * and fills the parts in a fixed order, setting the bubble width first. Each part either clears
 * and refills its container or hides it, so a recycled holder shows none of the previous message's
 * buttons or files. Button taps go to messageControlsInteractor with the chat and message ids, and
 * file taps go to messageItem.openAttachment.
 */
package welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.attachments.AttachedFileView
import app.chat.items.AssistantMessageItem
import app.chat.items.ChatItem
import app.chat.model.MessageControls
import app.ui.binding.WrapWidthLinearBinding
import welrera.ru.bl.chat.model.message.CreatedByTaskDetails
import welrera.ru.bl.chat.model.message.Message2
import welrera.ru.bl.chat.model.message.SubTaskCreatedDetails
import welrera.ru.commonapp.utils.MenuUtils
import welrera.ru.commonapp.utils.MessageControlsHandler
import welrera.ru.commonapp.utils.payload.PayloadProcessor
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.dpToPx
import welrera.ru.utils.getScreenSize
import navigation.NavigationHelper
import resources.R

class ChatMessageViewHolder(
    override val containerView: View,
    private val messageControlsInteractor: MessageControlsHandler,
    private val payloadProcessor: PayloadProcessor
) : HighlightViewHolder(containerView) {
    private val binding: WrapWidthLinearBinding

    init {
        // The binding is made once here, and every bind reuses its views.
        binding = WrapWidthLinearBinding.bind(containerView)
    }

    override val normalBackgroundColor =
        MenuUtils.resolveThemeColor(viewContext, R.attr.chatReceivedMessageBackground)

    override val searchResultBackgroundColor =
        ContextCompat.getColor(itemView.context, R.color.chat_received_message_search_result)

    private fun bindAttachments(message: Message2, messageItem: AssistantMessageItem) {
        // Old file views are removed before new ones are added, so binding the same holder twice
        // does not list a file twice.
        if (message.attachments.isNotEmpty()) {
            binding.listLayout.show()
            binding.listLayout.removeAllViews()
            for (attachedFile in message.attachments) {
                binding.listLayout.addView(
                    AttachedFileView(
                        viewContext,
                        attachedFile,
                        false
                    ) { file ->
                        messageItem.openAttachment(file, message.id, message.taskId)
                    }
                )
            }
        } else {
            binding.listLayout.hide()
        }
    }

    private fun bindControls(message: Message2, messageItem: AssistantMessageItem) {
        // The footer is rebuilt on every bind, with one row for each inner list of
        // message.controls.
        if (message.hasControls()) {
            binding.footerLayout.removeAllViews()
            binding.footerLayout.show()

            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // A zero width with a weight of 1 gives each button an equal share of the row: in a
            // 600 px row with three buttons, each gets about 184 px after its 8 px margins on the
            // left and right. setMargins takes pixels, not dp.
            val buttonLayoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1f  //Видимо, это задает вес? Поэтому распределяет равномерно по ширине
            ).apply { setMargins(8, 8, 8, 8) }

            //Ряды
            for (controlsRow in message.controls) {
                //Кнопки в ряду
                val rowLayout = LinearLayout(binding.bodyLayout.context)
                // The row is a LinearLayout with the default horizontal orientation, added at the
                // full width of the footer.
                binding.footerLayout.addView(rowLayout, layoutParams)
                for (controls in controlsRow) {
                    val viewButton =
                        LayoutInflater.from(binding.bodyLayout.context)
                            .inflate(R.layout.item_chat_control_button, null) as Button
                    viewButton.text = controls.text
                    viewButton.setOnClickListener { view ->
                        onControlClicked(messageItem, controls, view)
                    }
                    rowLayout.addView(viewButton, buttonLayoutParams)
                }
            }
        } else {
            binding.footerLayout.hide()
        }
    }

    private fun onControlClicked(
        messageItem: AssistantMessageItem,
        controls: MessageControls,
        view: View
    ) {
        // The tapped view's context, both ids, the control and a nav controller for this holder's
        // context are handed on to the handler.
        messageControlsInteractor.handleControls(
            view.context,
            messageItem.chatId,
            messageItem.messageId,
            controls,
            NavigationHelper.navController(viewContext)
        )
    }

    /**
     * The message's details choose the layout. SubTaskCreatedDetails puts the selected history in
     * the header and a fixed string in the body. CreatedByTaskDetails puts the message text in the
     * header and a different fixed string in the body. Any other value hides the header and styles
     * the message text with its payloads.
     */
    private fun bindQuestion(message: Message2, messageItem: AssistantMessageItem) {
        val text: CharSequence =
            when (val details = message.systemMessageDetails) {
                is SubTaskCreatedDetails -> {
                    binding.headerLayout.show()
                    binding.titleText.text = details.getSelectedHistoryText()
                    itemView.resources.getString(R.string.selected_question)
                }
                is CreatedByTaskDetails -> {
                    binding.headerLayout.show()
                    binding.titleText.text = message.text
                    itemView.resources.getString(R.string.context_question)
                }
                else -> {
                    binding.headerLayout.hide()
                    payloadProcessor.styleText(message.text, message.payloads, viewContext)
                }
            }
        binding.messageText.text = text
        // LinkMovementMethod lets the user tap link spans in the text.
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()

        binding.footerText.text = messageItem.formatTime()
        // System messages show a fixed sender name instead of the author's name.
        binding.subtitleText.text =
            if (message.isFromSystem()) itemView.resources.getString(R.string.system_sender_name)
            else message.author.displayName()
    }

    private fun bindCopyListener(message: Message2) {
        // Returning true from the copy step consumes the long press, so no other long-click
        // handling follows.
        binding.bodyLayout.setOnLongClickListener { view ->
            copyMessageText(message, view)
        }
    }

    private fun copyMessageText(message: Message2, view: View): Boolean {
        val clipboard = viewContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("", message.text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(viewContext, R.string.text_copied, Toast.LENGTH_SHORT).show()
        return true
    }

    private fun setViewWidth(view: View, width: Int) {
        // The margins of the current params are copied into new LinearLayout params, and only the
        // width is changed.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        val res = LinearLayout.LayoutParams(params)
        res.width = width
        view.layoutParams = res
    }

    private fun applyBubbleWidth(message: Message2) {
        // With controls, the bubble gets a fixed width in dp, narrowed on small screens. For
        // example, at density 2 a 640 px screen gives a width of 600 px and an offset of 80 px;
        // 640 - 600 = 40 is at most 80, so the width becomes 560 px.
        if (message.hasControls())  //Задаем ширину только при наличии кнопок
        {
            //Стартовая ширина
            val screenWidth = viewContext.getScreenSize().first
            var width = viewContext.dpToPx(FIXED_BUBBLE_WIDTH).toInt()

            //Иначе подстраиваем по размеру экрана
            val offset = viewContext.dpToPx(FIXED_BUBBLE_WIDTH_OFFSET).toInt()
            if (screenWidth - width <= offset) {
                width = screenWidth - offset
            }

            setViewWidth(binding.bodyLayout, width)
            // The footer is 8 dp wider than the body, for example 560 + 16 = 576 px at density 2.
            setViewWidth(
                binding.footerLayout,
                width + viewContext.dpToPx(CONTROLS_WIDTH_EXTRA_LEFT).toInt()
            )
        } else {
            // Without controls, both parts wrap their content.
            setViewWidth(binding.bodyLayout, CUSTOM_BUBBLE_WIDTH_NO_CONTROLS)
            setViewWidth(binding.footerLayout, CUSTOM_BUBBLE_WIDTH_NO_CONTROLS)
        }
    }

    companion object {
        /**
         * The width constants are in dp and are converted with dpToPx, except for the WRAP_CONTENT
         * one, which is a layout flag.
         */
        private const val FIXED_BUBBLE_WIDTH = 300
        private const val FIXED_BUBBLE_WIDTH_OFFSET = 40
        private const val CUSTOM_BUBBLE_WIDTH_NO_CONTROLS = LinearLayout.LayoutParams.WRAP_CONTENT
        private const val CONTROLS_WIDTH_EXTRA_LEFT = 8
    }

    override fun bind(item: ChatItem) {
        super.bind(item)

        // Any item other than AssistantMessageItem makes this cast throw ClassCastException.
        val messageItem = item as AssistantMessageItem
        val message = messageItem.message

        applyBubbleWidth(message)

        // Bind question
        bindQuestion(message, messageItem)

        // Bind controls
        bindControls(message, messageItem)

        // Bind attachments
        bindAttachments(message, messageItem)

        // Bubble background
        updateBackground(messageItem, binding.bodyLayout)

        //Копирование сообщения
        bindCopyListener(message)
    }
}

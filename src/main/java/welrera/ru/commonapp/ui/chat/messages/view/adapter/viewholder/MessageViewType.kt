/*
 * Lists chat row kinds with the integer codes the adapter reports as view types and the factory
 * matches on.
 */
package welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder

/**
 * Codes must stay distinct, because the factory's first matching branch wins.
 */
enum class MessageViewType(val type: Int) {
    GroupDate(0),
    UserMessage(10),
    UserVoiceMessage(20),
    AssistantMessage(30),
    LoadingPage(40),
    FooterSmileRatingRequest(50),
    AssistantTypingIndicator(60),
    UnreadMessagesDivider(70),
    FooterButton(80),
    SystemMessage(90)
}

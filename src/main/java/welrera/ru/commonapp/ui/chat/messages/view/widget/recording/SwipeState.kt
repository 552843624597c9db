/*
 * Labels the recording swipe as canceling, locking, or neither.
 */
package welrera.ru.commonapp.ui.chat.messages.view.widget.recording

internal enum class SwipeState {
    CANCELING,
    LOCKING,
    NONE,
}

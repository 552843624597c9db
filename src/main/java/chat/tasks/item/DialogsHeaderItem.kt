/*
 * Header row marking the active or closed dialogs section of the list.
 */
package chat.tasks.item

import welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder.ChatTaskViewType

class DialogsHeaderItem(
    val type: DialogsType
) : ListItem(ChatTaskViewType.ActiveClosedDialoguesHeader) {
    /**
     * Each section gets a fixed constant instead of a hash code, so its header keeps one id.
     */
    override val itemId: Long
        get() = when(type) {
            DialogsType.ClosedDialogs -> ListItem.getClosedDialogsTypeId()
            DialogsType.ActiveDialogs -> ListItem.getActiveDialogsTypeId()
        }
}

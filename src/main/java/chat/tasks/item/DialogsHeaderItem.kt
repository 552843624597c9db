package chat.tasks.item

import welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder.ChatTaskViewType

class DialogsHeaderItem(
    val type: DialogsType
) : ListItem(ChatTaskViewType.ActiveClosedDialoguesHeader) {
    override fun getItemId(): Long {
        // This when covers every DialogsType, so each header kind always reports its own fixed id.
        return when(type) {
            DialogsType.ClosedDialogs -> ListItem.getClosedDialogsTypeId()
            DialogsType.ActiveDialogs -> ListItem.getActiveDialogsTypeId()
        }
    }
}

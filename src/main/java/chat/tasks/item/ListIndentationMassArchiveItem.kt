/*
 * Data-free spacer row that falls back to ListItem's hash-code id.
 */
package chat.tasks.item

import welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder.ChatTaskViewType

class ListIndentationMassArchiveItem : ListItem(ChatTaskViewType.ListIndentationMassArchive)

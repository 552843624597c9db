/*
 * Data-free loading-page row using ListItem's default id and sameness check.
 */
package chat.tasks.item

import welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder.ChatTaskViewType

class LoadingPageItem : ListItem(ChatTaskViewType.LoadingPage)

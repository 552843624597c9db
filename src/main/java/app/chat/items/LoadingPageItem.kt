/*
 * Loading row that holds a nextPage flag and takes its id from the inherited identity hash.
 */
package app.chat.items

import welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder.MessageViewType

class LoadingPageItem(private val nextPage: Boolean) : ChatItem(MessageViewType.LoadingPage) {

    override fun copy(): ChatItem {
        return LoadingPageItem(nextPage)
    }
}

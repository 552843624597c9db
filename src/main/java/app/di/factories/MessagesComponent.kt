/*
 * Declares injection for the messages screen and its message actions bottom sheet, with the
 * component built from a FragmentActivity.
 */
package app.di.factories

import androidx.fragment.app.FragmentActivity
import welrera.ru.commonapp.ui.chat.messages.view.MessageActionsBottomSheet
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment

interface MessagesComponent {
    fun injectMessagesFragment(fragment: MessagesFragment)

    fun injectMessagesAdapter(bottomSheet: MessageActionsBottomSheet)


    interface MessagesComponentBuilder {
        fun build(
            activity: FragmentActivity
        ): MessagesComponent
    }
}

/*
 * Backs the access-blocked screen with a chat button and an unread-count badge. On the first
 * attach it shows or hides the chat button once, from the chat permission. It then streams unread
 * counts to the view on the main thread. A failed stream is logged and shows 0 instead. Logout
 * switches the account to limited permissions.
 */
package welrera.ru.commonapp.ui.accessblocked

import app.di.factory.PermissionsSet
import app.chat.di.ChatBadgeService
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.warnFormat
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.logic.AccountState
import moxy.InjectViewState

@InjectViewState
class AccessBlockedPresenter(
    private val chatBadgeService: ChatBadgeService,
    private val permissions: PermissionsSet,
    private val accountContext: AccountState
) : BaseMvpPresenter<AccessBlockedView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        updateChatButton()
        addDestroyableAlt(
            chatBadgeService
                .observeUnreadCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewState::showUnreadCount) {
                    // After an error the subscription ends, so the badge stays at 0 from then on.
                    warnFormat("load unreadMessagesAndEventsCount failed", it)
                    viewState.showUnreadCount(0)
                }
        )
    }

    private fun updateChatButton() {
        if (permissions.chat.isAvailable) viewState.showChatButton()
        else viewState.hideChatButton()
    }

    fun logout() {
        accountContext.setLimitedPermissions()
    }
}

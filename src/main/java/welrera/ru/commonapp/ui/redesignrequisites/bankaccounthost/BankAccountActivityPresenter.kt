package welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost

import app.chat.di.ChatBadgeService
import app.logging.warnFormat
import io.reactivex.android.schedulers.AndroidSchedulers
import welrera.ru.baseComponent.BaseMvpPresenter
import moxy.InjectViewState

@InjectViewState
class BankAccountActivityPresenter(
    private val chatBadgeService: ChatBadgeService
) : BaseMvpPresenter<BankAccountActivityView>() {

    override fun onFirstViewAttach() {
        chatBadgeService.observeUnreadCount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { count -> viewState.showUnreadCount(count) },
                { exception ->
                    warnFormat("load unreadMessagesAndEventsCount failed", exception)
                    viewState.showUnreadCount(0)
                }
            )
            .addDestroyableAlt()
    }
}

/*
 * Sends negative feedback as a new chat task and tells the view when the send has gone through.
 * sendReview first logs an analytics event. It then wraps the text in an OutputMessage that is
 * visible to the client and tied to a named group, and subscribes to the task creation. On success
 * the user's first name is read from AccountState and passed to onReviewed on the main thread;
 * errors are only logged.
 */
package welrera.ru.commonapp.ui.banners.appReview

import app.analytics6.CommandListener
import app.chat.di.ChatInteractor
import app.chat.model.OutputMessage
import app.chat.model.ResponseMessage
import io.reactivex.Completable
import io.reactivex.CompletableSource
import javax.inject.Inject
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import app.appinfo.App
import welrera.ru.commonapp.logic.AccountState
import moxy.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class NegativeReviewPresenter : BaseMvpPresenter<NegativeReviewView>() {

    @Inject
    lateinit var chatInteractor: ChatInteractor

    @JvmField
    @Inject
    var accountManager: AccountState? = null

    @JvmField
    @Inject
    var analytics: CommandListener? = null

    init {
        App.getComponent().injectNegativeReviewPresenter(this)
    }

    /**
     * Discards the server response, turning the single result into plain completion.
     */
    private object EmptyCompletableMapper : (ResponseMessage) -> CompletableSource {

        override fun invoke(it: ResponseMessage): CompletableSource = Completable.complete()
    }

    private fun notifyViewOfReview() {
        val name = this.accountManager?.userInfo?.firstName

        viewState.onReviewed(name)
    }

    public fun sendReview(text: String) {
        analytics?.onCommand(RatingNegativeFeedbackEvent)

        val output = OutputMessage().apply {
            // The user's text follows a fixed two-line header.
            setText("Отзыв из мобильного приложения\nAndroid:\n$text")
            setVisibleForClient(true)
            setRelatedGroupName("CustomerExperienceManagement")
        }

        val disposable = chatInteractor.createNewTask(output)
            .flatMapCompletable { EmptyCompletableMapper(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ notifyViewOfReview() }, { warnThrowable(it) })
        addToPersistent(disposable)
    }
}

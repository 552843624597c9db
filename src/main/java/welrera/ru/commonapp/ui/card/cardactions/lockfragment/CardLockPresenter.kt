/*
 * Drives the lock flow for one card by tracking the chosen reason, checking the comment, sending
 * an analytics event and asking the model to lock the card. On first view attach it gives the view
 * a reason listener, and each selection updates lockReason and toggles the view's input. lockCard
 * observes the model result on the main thread and passes a non-empty result code, or a
 * user-friendly error text, back to the view.
 */
package welrera.ru.commonapp.ui.card.cardactions.lockfragment

import analytics.BlockReasonView
import analytics.CardBlockReasonEvent
import card.block.CardBlockReason
import app.cardlock.CardLockReasonListener
import javax.inject.Inject
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.card.cardactions.CardActionModel
import ru.welrera.core.network.error.ApiError
import io.reactivex.android.schedulers.AndroidSchedulers
import app.analytics6.CommandListener

class CardLockPresenter(private val cardId: String,
                        private val isVirtual: Boolean) : BaseMvpPresenter<BlockReasonView>() {

    @Inject
    lateinit var model: CardActionModel

    @Inject
    lateinit var analyticsTracker: CommandListener

    /**
     * Defaults to LOST, so lockCard can run before the user picks any reason.
     */
    private var lockReason : CardBlockReason = CardBlockReason.LOST

    init {
        WelreraApplication.getComponent().injectCardLockPresenter(this)
    }

    // A custom reason needs an explanation of at least 10 characters.
    private fun isReasonValid(reasonOtherText: String?): Boolean {
        // With OTHER, a 9-character comment fails and a 10-character one passes. With any other
        // reason, even an empty comment passes.
        return (lockReason != CardBlockReason.OTHER)
                || reasonOtherText.isNullOrEmpty().not()
                && reasonOtherText!!.length >= 10
    }

    /**
     * Runs only from onFirstViewAttach. Later lockCard calls use whichever reason the listener
     * stored last.
     */
    private fun subscribeToReasonSelection(){
        viewState.showBlockDialog(object : CardLockReasonListener {
            override fun onReasonSelected(cardLockReason: CardBlockReason) {
                lockReason = cardLockReason
                viewState.setLoading(lockReason == CardBlockReason.OTHER)
            }
        }, isVirtual)
    }

    /**
     * An empty result code is ignored, so the screen stays open with no message.
     */
    private fun onLockCard(code: String) {
        if (code.isNotEmpty()){
            viewState.showMessage(code)
        }
    }

    private fun showError(message: String) {
        viewState.showToast(message)
    }

    private fun onError(error: Throwable) {
        val errorMessage = ApiError.create(error).getUserFriendlyMessage()
        showError(errorMessage)
    }

    fun lockCard(comment: String) {
        if (isReasonValid(comment)) {
            // The event is sent before the request, so it is recorded whether or not the lock
            // succeeds.
            analyticsTracker.onCommand(CardBlockReasonEvent(lockReason.mixpanelReason))
            // The comment goes with every reason, not only OTHER. The subscription is handed to
            // addDestroyableAlt.
            addDestroyableAlt(model.lockCard(cardId, lockReason.alias, comment)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resultCode ->
                    onLockCard(resultCode)
                }, { error ->
                    onError(error)
                }))

        }else{
            // When validation fails, no request is made and no analytics event is sent.
            showError("Длина поля должна быть не менее 10 символов")
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeToReasonSelection()
    }


}

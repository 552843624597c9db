/*
 * Drives CardActionFragment through one lock or unlock run, chosen by the action constant. Both
 * paths end in onCardAction, which stores the request code and asks the view for the signer sheet.
 * submitCode then confirms the user's code against that stored request: success forgets the card
 * and finishes the view, and failure shows the error and clears the sheet. onCardAction must run
 * before submitCode, since mRequestCode is lateinit.
 */
package welrera.ru.commonapp.ui.card.cardactions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.welrera.core.network.error.ApiError
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.card.cardactions.CardActionFragment.CardArgs
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.disposeIfNotDisposed

class CardActionPresenter(private val action: Int, private val cardId: String) :
    BaseMvpPresenter<CardActionView>() {
    @Inject
    lateinit var model: CardActionModel

    private var lockDisposable: Disposable? = null
    private var unlockDisposable: Disposable? = null
    private val disposables = CompositeDisposable()

    private lateinit var mRequestCode: String

    /**
     * Dependencies are injected at construction, so model is ready before Moxy calls
     * onFirstViewAttach.
     */
    init {
        WelreraApplication.getComponent().injectCardActionPresenter(this)
    }

    /**
     * A lock waits for the lock screen to return a request code, while an unlock requests one
     * through the model right away; other action values do nothing.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        when (action) {
            CardArgs.LOCK_ACTION -> openLockScreen()
            CardArgs.UNLOCK_ACTION -> requestUnlock()
        }
    }

    /**
     * Pending lock, unlock and confirmation requests are cancelled when the presenter is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        lockDisposable.disposeIfNotDisposed()
        unlockDisposable.disposeIfNotDisposed()
        disposables.disposeIfNotDisposed()
    }

    /**
     * The view calls this again when code entry fails during an unlock, so each call fetches a new
     * request code; the subscriptions stay in disposables until onDestroy.
     */
    fun requestUnlock() {
        val disposable = model.unlockCard(cardId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onCardAction(it) },
                { onError(it) }
            )
        disposables.add(disposable)
    }

    fun onCardAction(requestCode: String) {
        this.mRequestCode = requestCode
        requestSignerCode()
    }

    fun submitCode(code: String) {
        when (action) {
            CardArgs.LOCK_ACTION -> submitLockCode(code)
            CardArgs.UNLOCK_ACTION -> submitUnlockCode(code)
        }
    }

    private fun openLockScreen() {
        viewState.openCardLock(cardId)
    }

    private fun requestSignerCode() {
        viewState.openSignerSheet(model.getPhone3(), mRequestCode)
    }

    /**
     * On failure the error is shown and the sheet's input is cleared, so the user can retry
     * against the same mRequestCode; the unlock branch below does the same.
     */
    private fun submitLockCode(code: String) {
        val disposable = model.confirmLockCode(code, mRequestCode)
            .applyCompletableSchedulers()
            .subscribe(
                { completeAction() },
                {
                    onError(it)
                    viewState.closeSignerSheet()
                }
            )
        lockDisposable = disposable
    }

    private fun submitUnlockCode(code: String) {
        val disposable = model.confirmUnlockCode(code, mRequestCode)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { completeAction() },
                {
                    onError(it)
                    viewState.closeSignerSheet()
                }
            )
        unlockDisposable = disposable
    }

    private fun completeAction() {
        model.forgetCard(cardId)
        viewState.finish()
    }

    /**
     * ApiError turns any throwable into a user-facing message before it reaches the view.
     */
    private fun onError(e: Throwable) {
        viewState.showError(ApiError.create(e).getUserFriendlyMessage())
    }
}

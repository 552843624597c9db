/*
 * Holds the phone, email and message entered on the send-email screen, checks them and asks the
 * transaction repository to notify a transaction's sender or recipient. Each setter stores its
 * value and, once a send has been tried, re-checks the form so the errors shown follow the user's
 * edits. send checks the form first and stops if it fails. Otherwise it subscribes to the
 * repository call, which drives the view's progress, close and error commands.
 */
package welrera.ru.commonapp.ui.sendEmailActivity

import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.ui.sytavel.utils.isInvalidEmail
import welrera.ru.commonapp.ui.sytavel.utils.isInvalidPhone
import ru.welrera.core.network.error.ApiError
import io.reactivex.android.schedulers.AndroidSchedulers
import app.qr.TransactionRepository

class SendEmailFragmentPresenter(
    private val transactionsService: TransactionRepository
) : BaseMvpPresenter<SendEmailView>(){

    private var phone: String? = null
    private var email: String? = null
    private var message: String? = null
    /**
     * Stays true until the first send, so no errors are shown while the user is still filling the
     * form.
     */
    private var firstSend: Boolean = true

    private fun isValid(): Boolean {
        return validation.isValid()
    }

    /**
     * Rebuilt from the current fields on every read. A null phone or email counts as both empty
     * and incorrect: a null phone gives true for both emptyPhoneNumber and incorrectPhoneNumber.
     */
    private val validation: SendEmailValidation
        get() {
            return SendEmailValidation(
                emptyPhoneNumber = phone.isNullOrBlank(),
                incorrectPhoneNumber = phone?.isInvalidPhone() ?: true,
                emptyEmail = email.isNullOrBlank(),
                incorrectEmail = email?.isInvalidEmail() ?: true,
                emptyMessage = message.isNullOrBlank()
            )
        }

    private fun updateValidation() {
        if (!firstSend) {
            val newValidation = validation
            if (!newValidation.isValid()) {
                viewState.showValidation(newValidation)
            } else {
                // An all-false SendEmailValidation clears any errors the view is showing.
                viewState.showValidation(SendEmailValidation())
            }
        }
    }

    fun setEmail(newEmail: String) {
        this.email = newEmail
        updateValidation()
    }

    fun setPhone(newPhone: String) {
        this.phone = newPhone
        updateValidation()
    }

    fun setMessage(newMessage: String) {
        this.message = newMessage
        updateValidation()
    }

    /**
     * показ ошибки; текст берётся из ApiError, если он есть
     * */

    private fun showError(err: Throwable) {

        // Null for any error that is not an ApiError, so the view then gets only the throwable.
        val message = (err as? ApiError)?.userFriendlyMessage

        // Progress is hidden first so a failed request does not leave the indicator running.
        viewState.hideProgress()
        viewState.showError(err, message)
    }

    fun send(transactionId: String, obdatorType: ObdatorType) {
        // Cleared before the check so later setter calls re-check the form as the user types, even
        // when this send is rejected.
        firstSend = false
        if (!isValid()) {
            viewState.showValidation(validation)
            return
        }

        // Both branches pass the same arguments in the same order. Null fields become empty
        // strings through orEmpty.
        when (obdatorType) {
            ObdatorType.Sender ->
                addDestroyableAlt(
                    transactionsService.notifySender(transactionId, email.orEmpty(), message.orEmpty(), phone.orEmpty())
                        .doOnSubscribe {
                            // Runs when the call is subscribed, so progress appears before the
                            // request finishes.
                            viewState.showProgress()
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Runs on the Android main thread because of the observeOn above,
                            // which is why it may touch the view.
                            viewState.hideProgress()
                            viewState.closeScreen()
                        }) {
                            showError(it)
                        }
                )
            // Same flow as the Sender branch, but goes through notifyRecipient.
            ObdatorType.Recipient ->
                addDestroyableAlt(
                    transactionsService.notifyRecipient(transactionId, email.orEmpty(), message.orEmpty(), phone.orEmpty())
                        .doOnSubscribe {
                            viewState.showProgress()
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            viewState.hideProgress()
                            viewState.closeScreen()
                        }) {
                            showError(it)
                        }
                )
        }
    }
}

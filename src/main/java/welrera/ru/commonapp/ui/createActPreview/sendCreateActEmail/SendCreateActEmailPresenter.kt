/*
 * Holds the typed email and whether it is valid, and on confirm sends the act for the stored
 * document id to that address through the repository. setEmail trims and re-validates on each
 * keystroke. sendEmail either reports validation errors or starts the request. Both request
 * outcomes fill the shared result and ask the view to publish it.
 */
package welrera.ru.commonapp.ui.createActPreview.sendCreateActEmail

import android.os.Bundle
import app.network2.ApiRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.scheduling.Schedulers
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.design.views.NotificationBannerView.NotificationType
import welrera.ru.utils.EmailValidator2
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import ru.welrera.core.network.error.ApiError

@InjectViewState
class SendCreateActEmailPresenter(
    private val apiServices: ApiRepository,
) : BaseMvpPresenter<SendCreateActView>() {

    /**
     * Filled in by sendEmail and its callbacks, then read by the fragment through resultBundle.
     */
    private var state: SendCreateActResult = SendCreateActResult()
    private var documentId: String = ""
    private var disposable: Disposable? = null

    private var email = ""
    private var emailEmpty = true
    /**
     * Both flags start true, so a confirm press before any typing reports an empty email.
     */
    private var emailInvalid = true

    private fun validateEmail() {
        // Errors are cleared on every keystroke and shown again only by sendEmail.
        viewState.closeValidationErrorMessage()

        emailEmpty = email.isEmpty()
        emailInvalid = !EmailValidator2.isValidEmail(email)

        updateEmailIconState()
    }

    private fun updateEmailIconState() {
        viewState.setFieldClearing(emailEmpty)
    }

    fun resultBundle(): Bundle {
        val bundle = Bundle()
        bundle.putSerializable(SendCreateActEmailFragment.BUNDLE_KEY, state)
        return bundle
    }

    fun setEmail(email: String) {
        this.email = email.trim()
        validateEmail()
    }

    fun sendEmail() {
        if (emailEmpty || emailInvalid) {
            viewState.validateEmail(emailEmpty, emailInvalid)
            return
        } else {
            viewState.closeValidationErrorMessage()
            state.email = email
        }

        // Disposes of an earlier request, if there is one, before starting a new one.
        disposeIfNotDisposed(disposable)

        disposable = apiServices
            .sendEmailAct(documentId, email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onSendCompleted()
                },
                {
                    state.type = NotificationType.ERROR
                    // On failure the result keeps the email and stores a user-facing message for
                    // display.
                    state.textError = ApiError.create(it).getUserFriendlyMessage()
                    viewState.showEmailSavingResult()
                }
            )
            ?.also { addDestroyableAlt(it) }
    }

    fun setDocumentId(documentId: String) {
        this.documentId = documentId
    }

    private fun onSendCompleted() {
        state.type = NotificationType.SUCCESS
        viewState.showEmailSavingResult()
    }
}

/*
 * Drives a screen for resending a refill order with new contact details. loadTransaction fetches
 * the stored transaction and prefills email and phone. setEmail and setPhone keep edits and
 * revalidate live once a repeat has been tried. repeatTransaction loads the transaction again,
 * then submitRepeat sends its payment and account ids with the contacts. Loading is shown on
 * subscribe and hidden on each end path, and every subscription is handed to addToDestroy.
 */
package welrera.ru.commonapp.ui.refillFenbeRioAction

import javax.inject.Inject
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.sytavel.utils.ValidationUtils
import payment.refill.RefillAccountContact

class RefillFenbeRioPresenter : BaseMvpPresenter<RefillFenbeRioActionView>() {

    /**
     * The injector only fills the lateinit model, so the later initializers of email, phone and
     * initial do not overwrite it.
     */
    init {
        WelreraApplication.getComponent().inject(this)
    }

    @Inject
    lateinit var model: RefillFenbeRioActionInteractor
    private var email: String? = null
    private var phone: String? = null
    /**
     * Stays true until the first repeatTransaction, so typing shows no errors before a submit
     * attempt.
     */
    private var initial = true

    /**
     * A null contact counts as both empty and incorrect. For example, with phone null and email
     * "a@b", isValid takes the empty-phone branch and depends only on incorrectEmail.
     */
    private fun buildValidation(): RefillFenbeRioValidation {
        return RefillFenbeRioValidation(
            emptyPhoneNumber = phone?.isBlank() ?: true,
            incorrectPhoneNumber = phone?.let { ValidationUtils.isInvalidPhone(it) } ?: true,
            emptyEmail = email?.isBlank() ?: true,
            incorrectEmail = email?.let { ValidationUtils.isInvalidEmail(it) } ?: true
        )
    }

    private fun validateInput() {
        if (!initial) {
            val validation = buildValidation()
            if (!validation.isValid()) {
                viewState.showValidationError(validation)
            } else {
                // An all-false instance clears errors shown earlier.
                viewState.showValidationError(RefillFenbeRioValidation())
            }
        }
    }

    private fun submitRepeat(billId: String?, accountId: String?) {
        // Checks again because setEmail or setPhone may run while the transaction loads.
        if (isInputValid()) {
            val subscriber = model.resendRefillOrder(accountId, RefillAccountContact(billId, phone, email))
                .doFinally {
                    viewState.hideLoading()
                }
                .subscribe({
                    viewState.showSuccessAlert()
                }, {
                    viewState.showError("Что-то пошло не так")
                })
            addToDestroy(subscriber)
        } else {
            // No request follows here, so loading is hidden directly.
            viewState.hideLoading()
            viewState.showValidationError(buildValidation())
        }
    }

    private fun isInputValid(): Boolean {
        return buildValidation().isValid()
    }

    fun setEmail(emailInput: String) {
        email = emailInput
        validateInput()
    }

    fun setPhone(phoneInput: String) {
        phone = phoneInput
        validateInput()
    }

    fun loadTransaction(transactionId: String) {
        val subscriber = model.loadRefillTransaction(transactionId)
            .doOnSubscribe {
                viewState.showLoading()
            }
            .subscribe({
                viewState.hideLoading()
                viewState.fillView(it.getEmail(), it.getPhone())
            }, {
                viewState.hideLoading()
                viewState.showError("Что-то пошло не так")
            })
        addToDestroy(subscriber)
    }

    fun repeatTransaction(transactionId: String) {
        // Set first so that later setEmail and setPhone calls also show errors live.
        initial = false
        if (isInputValid()) {
            val subscriber = model.loadRefillTransaction(transactionId)
                .doOnSubscribe {
                    viewState.showLoading()
                }
                .subscribe({
                    // Loading stays visible here, and submitRepeat hides it on each of its paths.
                    submitRepeat(it.getPaymentId(), it.getBankAccountId())
                }, {
                    viewState.hideLoading()
                    viewState.showError("Что-то пошло не так")
                })
            addToDestroy(subscriber)
        } else {
            viewState.showValidationError(buildValidation())
        }
    }
}

/*
 * Holds the contact step of an acquiring setup: website, email and phone, an email validity flag,
 * and flags derived from the server product status. updateStatus replaces the three fields with
 * the product's attributes and sets one group of flags per ProductStatus, while the setters hold
 * what the user types. validate turns the current fields into a SytaVelOnlinePaymentValidation.
 * reset empties the fields and status flags for a fresh entry.
 */
package app.acquiring

import renrelix.SytaVelOnlinePaymentValidation
import welrera.ru.utils.EmailValidator2
import welrera.ru.commonapp.ui.sytavel.utils.ValidationUtils

class ContactsState {

    private var id: String? = null
    private var isSubmittable = false
    private var isEditable = true
    private var hasShownStatus = false
    private var website = ""
    private var isEmailValid = true
    private var email = ""
    private var phone = ""
    private var isWaitingSigning = false
    private var failureReason: String? = null
    private var isInProgress = false
    private var isEnabled = false
    private var isFailed = false
    private var isRejected = false

    fun getEmail() = email

    fun getId() = id

    fun getPhone() = phone

    fun getFailureReason() = failureReason

    fun getWebsite() = website

    /**
     * Reports the submit flag only; validate judges the field contents separately.
     */
    fun isValid() = isSubmittable

    fun isEditable() = isEditable

    fun isFilled() = website.isNotBlank() && email.isNotBlank() && phone.isNotBlank()

    /**
     * ENABLED counts here alongside the two in-flight states; FAILED, REJECTED and an unknown
     * status all give false.
     */
    fun isPending() = isEnabled || isInProgress || isWaitingSigning

    fun hasShownStatus() = hasShownStatus

    fun isFailed() = isFailed

    fun isInProgress() = isInProgress

    fun isRejected() = isRejected

    fun isWaitingSigning() = isWaitingSigning

    fun isEmailValid() = isEmailValid

    fun setEmail(email: String) {
        this.email = email
    }

    fun setPhone(phone: String) {
        this.phone = phone
    }

    fun setWebsite(website: String) {
        this.website = website
    }

    fun setSubmittable(isSubmittable: Boolean) {
        this.isSubmittable = isSubmittable
    }

    fun setEmailValid(isEmailValid: Boolean) {
        this.isEmailValid = isEmailValid
    }

    private fun updateContacts(product: SytaVelProductPresentation) {
        website = product.attributes?.site ?: "https://"
        email = product.attributes?.email ?: ""
        phone = product.attributes?.phone ?: "+7"
    }

    /**
     * Empties the fields rather than restoring the prefills; id and hasShownStatus are kept.
     */
    fun reset() {
        isSubmittable = false
        isEditable = true
        isEmailValid = true
        website = ""
        email = ""
        phone = ""
        isWaitingSigning = false
        failureReason = null
        isInProgress = false
        isEnabled = false
        isFailed = false
        isRejected = false
    }

    fun markStatusShown() {
        hasShownStatus = true
    }

    fun updateStatus(contactsStatus: SytaVelProductPresentation?) {
        if (contactsStatus != null)
            applyStatus(contactsStatus)
    }

    private fun applyStatus(product: SytaVelProductPresentation) {
        resetStatus()
        id = product.id
        updateContacts(product)
        when (product.status) {
            ProductStatus.NEW -> setNewState()
            ProductStatus.IN_PROGRESS -> setInProgressState(product)
            ProductStatus.FAILED -> setFailedState(product)
            ProductStatus.ENABLED -> setEnabledState()
            ProductStatus.REJECTED -> setRejectedState()
            // An unknown or missing status leaves the flags reset
            else -> {}
        }
    }

    /**
     * Leaves isEditable and isSubmittable alone, so an unknown status keeps the values from the
     * previous status.
     */
    private fun resetStatus() {
        isWaitingSigning = false
        failureReason = null
        isInProgress = false
        isEnabled = false
        isFailed = false
        isRejected = false
    }

    /**
     * Only the exact reason "WAITING_SIGNING" takes the signing branch; any other reason, null
     * included, sets the same flags as NEW.
     */
    private fun setInProgressState(product: SytaVelProductPresentation) {
        if (product.statusReason == "WAITING_SIGNING") {
            isWaitingSigning = true
            isEditable = false
            isSubmittable = true
        } else {
            isInProgress = true
            isEditable = false
            isSubmittable = true
        }
    }

    private fun setNewState() {
        isInProgress = true
        isEditable = false
        isSubmittable = true
    }

    private fun setEnabledState() {
        isEnabled = true
        isEditable = true
        isSubmittable = true
    }

    private fun setFailedState(product: SytaVelProductPresentation) {
        isFailed = true
        isEditable = false
        isSubmittable = false
        failureReason = product.statusDescription
    }

    private fun setRejectedState() {
        isRejected = true
        isEditable = false
        isSubmittable = false
    }

    /**
     * Every check except the reserved-address one depends on isSubmittable, so a FAILED or
     * REJECTED product reports no field errors. For example, a blank website while submittable
     * sets isEmptyWebsiteAddress. Reserved addresses are matched by exact string.
     */
    fun validate(allReservedWebAddresses: Set<String>) = SytaVelOnlinePaymentValidation(
        isEmptyWebsiteAddress = website.isBlank() && isSubmittable,
        isIncorrectWebsiteAddress = ValidationUtils.isInvalidUrl(website) && isSubmittable,
        isEmptyPhoneNumber = phone.isBlank() && isSubmittable,
        isIncorrectPhoneNumber = ValidationUtils.isInvalidPhone(phone) && isSubmittable,
        isEmptyEmail = email.isBlank() && isSubmittable,
        isIncorrectEmail = !EmailValidator2.isValidEmail(email) && isSubmittable,
        isWebsiteAddressInUse = allReservedWebAddresses.contains(website)
    )
}

/*
 * Tracks the bank account step of an acquiring setup: the entered account data plus flags derived
 * from the server product status. A caller passes a SytaVelProductPresentation to updateStatus,
 * which resets the outcome flags, stores the id and data, and sets one group of flags per
 * ProductStatus. The UI then reads the flags and isAvailable. setSubmittable can also change the
 * submit flag directly, and clear puts most fields back to their initial editable values.
 * hasShownStatus only ever turns on, through markStatusShown.
 */
package app.acquiring

import dto.AccountData

class BankAccountState {

    private var id: String? = null
    private var isSubmittable = false
    private var isEditable = true
    private var hasShownStatus = false
    private var bankAccountData: AccountData? = null
    private var failureReason: String? = null
    private var isInProgress = false
    private var isEnabled = false
    private var isFailed = false
    private var isRejected = false
    private var isWaitingSigning = false

    fun getBankAccountData() = bankAccountData

    fun getId() = id

    fun getFailureReason() = failureReason

    /**
     * True only when the step can be submitted with nothing pending. ENABLED gives true, NEW or
     * IN_PROGRESS sets a pending flag and gives false, and FAILED and REJECTED clear
     * isSubmittable.
     */
    fun isAvailable() = isSubmittable && !isInProgress && !isWaitingSigning

    fun isSubmittableFlag() = isSubmittable

    fun isEditableFlag() = isEditable

    fun hasShownStatusFlag() = hasShownStatus

    fun isEnabledFlag() = isEnabled

    fun isFailedFlag() = isFailed

    fun isInProgressFlag() = isInProgress

    fun isRejectedFlag() = isRejected

    fun isWaitingSigningFlag() = isWaitingSigning

    fun setBankAccountData(bankAccountData: AccountData) {
        this.bankAccountData = bankAccountData
    }

    fun setSubmittable(isSubmittable: Boolean) {
        this.isSubmittable = isSubmittable
    }

    /**
     * Clears the outcome flags but not isEditable or isSubmittable, so a status that sets neither
     * keeps their earlier values.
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
     * A null argument keeps the current account data; every other field except hasShownStatus goes
     * back to its initial value.
     */
    fun clear(bankAccountData: AccountData?) {

        if (bankAccountData != null)
            setBankAccountData(bankAccountData)

        id = null
        isSubmittable = false
        isEditable = true
        failureReason = null
        isWaitingSigning = false
        isInProgress = false
        isEnabled = false
        isFailed = false
        isRejected = false
    }

    fun markStatusShown() {
        hasShownStatus = true
    }

    fun updateStatus(
        bankAccountStatus: SytaVelProductPresentation?,
        bankAccountData: AccountData?
    ) {
        if (bankAccountStatus != null)
            applyStatus(bankAccountStatus, bankAccountData)
    }

    private fun applyStatus(product: SytaVelProductPresentation, bankAccountData: AccountData?) {

        resetStatus()
        id = product.id
        // Unlike clear, this overwrites the stored account data even when the argument is null.
        this.bankAccountData = bankAccountData
        when (product.status) {
            ProductStatus.NEW -> setInProgressState()
            ProductStatus.IN_PROGRESS -> setWaitingState(product)
            ProductStatus.FAILED -> setFailedState(product)
            ProductStatus.ENABLED -> setEnabledState()
            ProductStatus.REJECTED -> setRejectedState()
            // An unknown or missing status leaves the flags reset
            else -> {}
        }
    }

    private fun setInProgressState() {
        isInProgress = true
        isEditable = false
        isSubmittable = true
    }

    /**
     * IN_PROGRESS splits on statusReason. Exactly "WAITING_SIGNING" sets the signing flag, and any
     * other reason, null included, sets the same flags as NEW.
     */
    private fun setWaitingState(product: SytaVelProductPresentation) {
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

    private fun setFailedState(product: SytaVelProductPresentation) {
        isFailed = true
        isEditable = false
        isSubmittable = false
        failureReason = product.statusDescription
    }

    private fun setEnabledState() {
        isEnabled = true
        isEditable = true
        isSubmittable = true
    }

    private fun setRejectedState() {
        isRejected = true
        isEditable = false
        isSubmittable = false
    }
}

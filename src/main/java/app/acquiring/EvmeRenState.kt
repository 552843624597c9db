/*
 * Tracks the QR point step of an acquiring setup: the selected modulKassa point and flags derived
 * from the server product status. updateStatus rebuilds the point from the product's attributes
 * and sets one group of flags per ProductStatus, while setEvmeRen records a point the user picks.
 * createValidationState reports a missing point only while the step is submittable. clear returns
 * everything except hasShownStatus to its initial values.
 */
package app.acquiring

import renrelix.SytaVelModulKassaQrPaymentValidation
import welrera.ru.commonapp.ui.sytavel.secondstep.SelectableModulKassaEvmeRen

class EvmeRenState {

    private var id: String? = null
    private var isSubmittable = false
    private var isEditable = true
    private var hasShownStatus = false
    private var evmeRen: SelectableModulKassaEvmeRen? = null
    private var failureReason: String? = null
    private var isInProgress = false
    private var isFailed = false
    private var isEnabled = false
    private var isRejected = false

    fun getEvmeRen() = evmeRen

    fun getFailureReason() = failureReason

    fun isSubmittable() = isSubmittable

    fun isEditable() = isEditable

    fun hasShownStatus() = hasShownStatus

    fun isEnabled() = isEnabled

    fun isFailed() = isFailed

    fun isInProgress() = isInProgress

    fun isRejected() = isRejected

    fun setSubmittable(isSubmittable: Boolean) {
        this.isSubmittable = isSubmittable
    }

    /**
     * Clears the outcome flags but not isEditable or isSubmittable. Unlike the other steps, this
     * one has no signing flag to reset.
     */
    private fun resetFailure() {
        failureReason = null
        isInProgress = false
        isFailed = false
        isEnabled = false
        isRejected = false
    }

    /**
     * If either attribute is missing, the point becomes null. This drops any point set earlier
     * through setEvmeRen.
     */
    private fun updateEvmeRen(product: SytaVelProductPresentation) {
        val modulKassaName = product.attributes?.modulKassaName
        val modulKassaId = product.attributes?.modulKassaId

        // A point rebuilt from attributes is always marked selected.
        evmeRen =
            if (modulKassaName != null && modulKassaId != null) {
                SelectableModulKassaEvmeRen(
                    name = modulKassaName,
                    id = modulKassaId,
                    isSelected = true
                )
            } else {
                null
            }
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

    private fun setFailedState(product: SytaVelProductPresentation) {
        isFailed = true
        isEditable = false
        isSubmittable = false
        failureReason = product.statusDescription
    }

    /**
     * IN_PROGRESS ignores statusReason here and sets the same flags as NEW, so both leave the step
     * submittable but locked.
     */
    private fun setInProgressState() {
        isInProgress = true
        isEditable = false
        isSubmittable = true
    }

    private fun setNewState() {
        isInProgress = true
        isEditable = false
        isSubmittable = true
    }

    fun clear() {
        id = null
        isSubmittable = false
        isEditable = true
        evmeRen = null
        failureReason = null
        isInProgress = false
        isFailed = false
        isEnabled = false
        isRejected = false
    }

    fun markStatusShown() {
        hasShownStatus = true
    }

    fun updateStatus(evmeRenStatus: SytaVelProductPresentation?) {
        if (evmeRenStatus != null)
            applyStatus(evmeRenStatus)
    }

    private fun applyStatus(
        product: SytaVelProductPresentation
    ) {
        resetFailure()
        id = product.id
        // Runs before the status branch, so any status, even an unknown one, replaces the point
        // from attributes.
        updateEvmeRen(product)
        when (product.status) {
            ProductStatus.NEW -> setNewState()
            ProductStatus.IN_PROGRESS -> setInProgressState()
            ProductStatus.FAILED -> setFailedState(product)
            ProductStatus.ENABLED -> setEnabledState()
            ProductStatus.REJECTED -> setRejectedState()
            // An unknown or missing status leaves the flags reset
            else -> {}
        }

    }

    /**
     * The next applied status overwrites this choice with the point rebuilt from attributes.
     */
    fun setEvmeRen(evmeRen: SelectableModulKassaEvmeRen) {
        this.evmeRen = evmeRen
    }

    /**
     * With no point and an ENABLED product, emptyQrModulKassaEvmeRen is true. With no point after
     * FAILED it is false, because failure clears isSubmittable.
     */
    fun createValidationState() =
        SytaVelModulKassaQrPaymentValidation(
            emptyQrModulKassaEvmeRen = evmeRen == null && isSubmittable
        )
}

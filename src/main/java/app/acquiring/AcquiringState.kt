/*
 * Tracks the lifecycle of an acquiring request as flags that a screen can read. updateStatus
 * ignores a null product; otherwise it clears the outcome flags, stores the product id and the
 * account data, then sets flags according to the product status. resetState returns everything to
 * idle and drops the request id. Every flag except isLoading has a private setter, so only these
 * methods change them. isFinished is set only by markFinished, and no method clears it.
 */
package app.acquiring

import dto.AccountData

class AcquiringState {
    var isLoading: Boolean = false
    var isFinished: Boolean = false
        private set
    var bankAccountData: AccountData? = null
        private set

    var errorMessage: String? = null
        private set
    var isRequested: Boolean = false
        private set
    var isEnabled: Boolean = false
        private set
    var isFailed: Boolean = false
        private set
    var isRejected = false
        private set
    var isIdle = true
        private set

    private var requestId: String? = null

    fun setAccountData(bankAccountData: AccountData) {
        this.bankAccountData = bankAccountData
    }

    /**
     * Leaves isIdle and isLoading alone, because each mark function sets them itself.
     */
    private fun reset() {
        errorMessage = null
        isRequested = false
        isEnabled = false
        isFailed = false
        isRejected = false
    }

    private fun markNew() {
        isRequested = true
        isIdle = false
        isLoading = true
    }

    private fun markInProgress() {
        isRequested = true
        isIdle = false
        isLoading = true
    }

    private fun markFailed(product: SytaVelProductPresentation) {
        isFailed = true
        isIdle = false
        isLoading = false
        errorMessage = product.statusDescription
    }

    private fun markEnabled() {
        isEnabled = true
        isIdle = true
        isLoading = true
    }

    private fun markRejected() {
        isRejected = true
        isIdle = false
        isLoading = false
    }

    private fun applyStatus(product: SytaVelProductPresentation, accountData: AccountData?) {
        reset()
        requestId = product.id
        // Stores accountData even when it is null, whereas resetState keeps the old value in that
        // case.
        bankAccountData = accountData
        // A status outside these five keeps the cleared flags, and isIdle and isLoading keep their
        // previous values.
        when (product.status) {
            ProductStatus.NEW -> markNew()
            ProductStatus.IN_PROGRESS -> markInProgress()
            ProductStatus.FAILED -> markFailed(product)
            ProductStatus.ENABLED -> markEnabled()
            ProductStatus.REJECTED -> markRejected()
            else -> Unit
        }
    }

    fun resetState(accountData: AccountData?) {
        if (accountData != null) {
            bankAccountData = accountData
        }
        requestId = null
        isLoading = false
        isIdle = true
        errorMessage = null
        isRequested = false
        isEnabled = false
        isFailed = false
        isRejected = false
    }

    fun markFinished() {
        isFinished = true
    }

    fun updateStatus(product: SytaVelProductPresentation?, accountData: AccountData?) {
        if (product != null) {
            applyStatus(product, accountData)
        }
    }
}

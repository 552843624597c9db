/*
 * Closed set of main payment screen states: loading toggles, a default, an error message, and the
 * transaction that opens the third step.
 */
package welrera.ru.commonapp.ui.newPayment.mainActivity

import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction

sealed class MainState {
    data object Default : MainState()
    data object ShowLoading : MainState()
    data object HideLoading : MainState()
    data class ShowError(val message: String) : MainState()
    data class NavigateToThirdStep(
        val transactionInfo: PaymentTransaction,
        ) : MainState()

    /**
     * Maps each variant to a fixed key; the data classes ignore their payload, so ShowError values
     * with different messages share one key.
     */
    fun toKey(): String {
        return when (this) {
            HideLoading -> "HIDE_LOADING"
            ShowLoading -> "SHOW_LOADING"
            Default -> "DEFAULT"
            is ShowError -> "SHOW_ERROR"
            is NavigateToThirdStep -> "NAVIGATE_TO_THIRD_STEP"
        }
    }

    companion object
}

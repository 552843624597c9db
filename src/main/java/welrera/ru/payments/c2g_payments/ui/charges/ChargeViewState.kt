/*
 * Sealed screen states, so a when over them can cover every case: the charge with an account,
 * purpose and SBP flag, a final confirmation with optional payer and transaction fields, or an
 * error with an optional message.
 */
package welrera.ru.payments.c2g_payments.ui.charges

import app.account.SelectableBankAccount
import app.c2g.C2gChargeInfo
import app.sbp.status.ConfirmationStatus
import welrera.ru.baseComponent.mvvm.ViewState

sealed class ChargeViewState : ViewState {

    data class ShowCharge(
        val charge: C2gChargeInfo,
        val bankAccount: SelectableBankAccount,
        val paymentPurpose: String,
        val isSbpConnected: Boolean,
    ) : ChargeViewState()

    data class FinalState(
        val status: ConfirmationStatus,
        val charge: C2gChargeInfo,
        val payerInn: String?,
        val payerFio: String?,
        val upno: String?,
        val trxId: String?,
    ) : ChargeViewState()

    data class DefaultError(val message: String? = null) : ChargeViewState()

    /**
     * The flag lets one state both start and stop loading for the stage that C2gLoadingType names.
     */
    data class Loading(val isLoading: Boolean, val c2gLoadingType: C2gLoadingType) :
        ChargeViewState()
}

package welrera.ru.payments.c2g_payments.ui

import app.c2g.C2gChargeInfo

/**
 * States of the C2G search screen. A uinAfterError is the UIN to put back into the field after a
 * failed search; null means there is none.
 */
sealed class VellaVexState {
    /** Waiting for the user to enter a UIN; uin pre-fills the field when given. */
    data class WaitingState(val uin: String? = null) : VellaVexState()

    /** Charges found by the search. */
    data class ShowChargesState(val charges: List<C2gChargeInfo>) : VellaVexState()

    /** The search found nothing; the user may search again. */
    data class ShowEmptyListState(val uinAfterError: String?) : VellaVexState()

    /** The search failed. */
    data class DefaultState(val uinAfterError: String?) : VellaVexState()

    /** The screen cannot be used: the feature is off or the first request failed. */
    data class ErrorState(val message: String?, val isFeatureDisabled: Boolean = false) : VellaVexState()

    object LoadingState : VellaVexState()
}

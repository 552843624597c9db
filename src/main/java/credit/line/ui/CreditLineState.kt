/*
 * Enumerates the display states of the credit line block and derives one from a
 * CreditLineViewState. toKznState runs resolveStatus, which applies the hiding rules and the
 * MODUL_CREDIT/KZN shortcuts. resolveStatus falls back to mapStatus, which is keyed on the
 * application status. For KZN lines the result is then folded into the three KZN states, and
 * fromName and getStatusName convert to and from the constant name.
 */
package credit.line.ui

import app.business.ApplicationStatus
import app.events.CreditLineStatus
import app.events.CreditType

enum class CreditLineState {
    NO_ORDER,
    WAITING,
    APPROVED,
    APPROVED_WITH_ERROR,
    APPROVED_SOFT_REJECT,
    KZN_OFFER,
    KZN_DETAILS,
    KZN_MIN_PAYMENT,
    DETAILS,
    MIN_PAYMENT,
    REJECT,
    HIDDEN;

    fun getStatusName(): String {
        return name
    }

    companion object {
        /**
         * Exact, case-sensitive match on the constant name; null or an unknown value such as
         * "waiting" gives HIDDEN, so fromName(getStatusName()) returns the same constant.
         */
        fun fromName(string: String?): CreditLineState =
            string?.let { str ->
                entries.find { it.name == str } ?: HIDDEN
            } ?: HIDDEN

        private fun resolveStatus(viewModel: CreditLineViewState): CreditLineState {
            val creditLine = viewModel.creditLine
            // Order matters: the hiding checks run before any status mapping, so a MODUL_CREDIT
            // line with rejectedShown true stays HIDDEN whatever its status.
            return when {
                creditLine == null -> HIDDEN
                else -> {
                    val creditLineStatus = creditLine.status
                    val creditOrderStatus = creditLine.creditOrder?.status
                    val isModulOrKzn = creditLine.creditType in listOf(CreditType.MODUL_CREDIT, CreditType.KZN)
                    when {
                        isModulOrKzn && viewModel.rejectedShown -> HIDDEN
                        !viewModel.bankServiceShow -> HIDDEN
                        creditLineStatus == CreditLineStatus.NONE && creditOrderStatus == ApplicationStatus.CAN_CONNECT -> NO_ORDER
                        isModulOrKzn -> when (creditLineStatus) {
                            CreditLineStatus.OFFERED, CreditLineStatus.SIGNED -> APPROVED
                            // One constructor defaults minPayment to -1.0, so an ISSUED line built
                            // that way gives DETAILS; 150.0 would give MIN_PAYMENT.
                            CreditLineStatus.ISSUED -> if (viewModel.minPayment > 0) MIN_PAYMENT else DETAILS
                            else -> mapStatus(creditLineStatus, creditOrderStatus)
                        }
                        else -> mapStatus(creditLineStatus, creditOrderStatus)
                    }
                }
            }
        }

        private fun mapStatus(
            creditStatus: CreditLineStatus?,
            creditOrderStatus: ApplicationStatus?
        ): CreditLineState =
            when (creditOrderStatus) {
                null -> HIDDEN
                ApplicationStatus.NONE -> HIDDEN
                ApplicationStatus.CAN_CONNECT -> NO_ORDER
                ApplicationStatus.CHECKING -> WAITING
                ApplicationStatus.SOFT_REJECTED -> APPROVED_SOFT_REJECT
                ApplicationStatus.REJECTED -> REJECT
                // Only a completed application looks at the credit line status, e.g. COMPLETE with
                // INTEGRATION_ERROR gives APPROVED_WITH_ERROR, while COMPLETE with ISSUED gives
                // HIDDEN.
                ApplicationStatus.COMPLETE -> when (creditStatus) {
                    CreditLineStatus.NONE -> APPROVED
                    CreditLineStatus.INTEGRATION_ERROR -> APPROVED_WITH_ERROR
                    CreditLineStatus.REJECTED -> REJECT
                    else -> HIDDEN
                }
            }

        fun toKznState(viewModel: CreditLineViewState): CreditLineState =
            resolveStatus(viewModel)
                .let {
                    when (viewModel.creditLine?.creditType) {
                        // For KZN, REJECT and HIDDEN both end as HIDDEN, so a rejected KZN line is
                        // not shown; other types keep the resolved state, and the KZN_* states are
                        // produced only here.
                        CreditType.KZN -> when (it) {
                            WAITING,
                            APPROVED,
                            APPROVED_WITH_ERROR,
                            APPROVED_SOFT_REJECT,
                            NO_ORDER -> KZN_OFFER
                            DETAILS -> KZN_DETAILS
                            MIN_PAYMENT -> KZN_MIN_PAYMENT
                            else -> HIDDEN
                        }
                        else -> it
                    }
                }
    }
}

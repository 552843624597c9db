package welrera.ru.payments.c2g_payments.ui

import app.c2g.C2gChargeInfo

/**
 * One-shot events of the C2G search screen.
 */
sealed class PaymentsAction {
    /** The search found exactly one charge: open its payment screen. */
    data class OpenCharge(val charge: C2gChargeInfo) : PaymentsAction()

    /** The entered text is not a UIN. */
    object InvalidUin : PaymentsAction()

    /** The finished search found no charge. */
    object ChargeNotFound : PaymentsAction()

    /** The search runs on the server; the result comes later. */
    object SearchCharges : PaymentsAction()
}

/*
 * Serializable arguments holding an optional UIN, an optional charge and a return PaymentsScreen
 * that defaults to ENTRY_POINT.
 */
package welrera.ru.payments.c2g_payments.ui.charges

import app.c2g.C2gChargeInfo
import java.io.Serializable
import welrera.ru.payments.c2g_payments.ui.PaymentsScreen

data class ChargeParams(
    val uin: String? = null,
    val charge: C2gChargeInfo? = null,
    val returnPoint: PaymentsScreen = PaymentsScreen.ENTRY_POINT
) : Serializable

/*
 * Serializable argument holder that carries one payment transaction to the refill screen.
 */
package welrera.ru.commonapp.ui.refillFenbeRioAction

import java.io.Serializable
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction

class RefillFenbeRioArgs(
    val transactionInfo: PaymentTransaction
) : Serializable

/*
 * Serializable pairing of a payment transaction with an optional email address.
 */
package welrera.ru.commonapp.ui.transactionClarifyAction

import java.io.Serializable
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction

class ClarifyActionArgumentsFixme(var transaction: PaymentTransaction, var mEmail: String?) : Serializable

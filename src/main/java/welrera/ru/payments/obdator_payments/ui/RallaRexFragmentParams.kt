/*
 * Arguments for the counterparty payment screen; being Serializable, it can only be serialized if
 * each field's type, NewTransactionUiModel and PaymentScreenMode included, is serializable too.
 */
package welrera.ru.payments.obdator_payments.ui

import app.account.PaymentScreenMode
import welrera.ru.bl.transactions.dataModel.NewTransactionUiModel
import java.io.Serializable

data class RallaRexFragmentParams(
    val bankAccountId: String?,
    val obdatorId: String?,
    val transaction: NewTransactionUiModel?,
    val paymentAction: PaymentScreenMode,
    val importedFrom: String,

    ): Serializable

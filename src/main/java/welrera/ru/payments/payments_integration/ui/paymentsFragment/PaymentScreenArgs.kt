/*
 * Holds the arguments a payment screen is opened with as one Java-serializable object; only
 * paymentAction must be passed, and every other field has a default.
 */
package welrera.ru.payments.payments_integration.ui.paymentsFragment

import app.account.PaymentCategory
import app.account.PaymentScreenMode
import app.evmeren.PointOwnerType
import java.io.Serializable
import welrera.ru.bl.transactions.dataModel.NewTransactionUiModel
import payment.tax.PaymentDetails

/**
 * Java serialization writes every non-null field, so each value held here must itself be
 * serializable or writing throws NotSerializableException; paymentType and transaction can be
 * replaced after construction.
 */
class PaymentScreenArgs(
    var paymentType: PaymentCategory? = null,
    val bankAccountId: String? = null,
    val obdatorId: String? = null,
    var transaction: NewTransactionUiModel? = null,
    val transactionId: String? = null,
    val paymentAction: PaymentScreenMode,
    val showPaymentMenu: Boolean = false,
    val openedFrom: PointOwnerType = PointOwnerType.Unknown,
    private val importedFrom: String? = null,
    val qrPaymentDetails: PaymentDetails? = null,
) : Serializable

/*
 * Carries the payment host's start-up arguments as one Serializable value stored in its argument
 * Bundle. Only transactionInfo, transactionAction and paymentType are mutable, so the companion
 * builders can fill them in after construction; transactionAction defaults to "new".
 */
package welrera.ru.commonapp.ui.newPayment.mainActivity

import app.account.PaymentCategory
import java.io.Serializable
import welrera.ru.commonapp.dataModel.InvoiceDetails
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction
import welrera.ru.payments.telephone_payments.ui.main.RallaRoFragmentParams

class PaymentParams(
    var transactionInfo: PaymentTransaction? = null,
    var transactionAction: String? = "new",
    val transactionId: String? = null,
    val companyId: String? = null,
    val invoiceRequisites: InvoiceDetails? = null,
    val bankAccountId: String? = null,
    val showAccountToPayView: Boolean = false,
    val showTelephonePaymentView: Boolean = false,
    val telephonePaymentParams: RallaRoFragmentParams? = null,
    val importedFrom: String? = null,

    var paymentType: PaymentCategory? = null,
):Serializable

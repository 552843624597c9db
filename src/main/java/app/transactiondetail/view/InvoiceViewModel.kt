/*
 * Flattens a ShortTransactionInfo that carries an invoice into an immutable model for the
 * transaction detail screen. The secondary constructor maps the fields and puts empty strings in
 * place of missing bank-account and counterparty details. It builds the purpose text with
 * describeInvoice, which gives the product count, formats the total and adds a VAT line chosen by
 * the invoice's ndsType.
 */
package app.transactiondetail.view

import app.payment.A2cTransferInfoData
import app.payment.TransactionSign
import app.payments2.TransactionType
import ixdabex.SubtractTaxCalculator
import documents.status.DocumentStatus
import java.util.Date
import welrera.ru.bl.transactions.dataModel.Invoice
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.transactionDetail.view.general.BankAccountViewModel
import welrera.ru.commonapp.ui.transactionDetail.view.general.CounterpartyViewModel
import welrera.ru.utils.Money
import welrera.ru.utils.MoneyFormatter

data class  InvoiceViewModel(

    val state: DocumentStatus,
    val modificationDate: Date,

    val amount: Money,
    val number: String,
    val date: Date,
    val category: TransactionSign,
    val paymentType: TransactionType,
    val bankAccount: BankAccountViewModel,
    val counterparty: CounterpartyViewModel,
    val paymentPurpose: String,
    val id: String,
    val bankCode: String?,
    val importedFrom: String,
) {

    /**
     * Precondition: transactionInfo.invoice and its number and date must be non-null, or the !!
     * casts throw NullPointerException. modificationDate falls back to date when modDate is null.
     * The counterparty id stays null when absent, and isDebet is true only for
     * TransactionSign.DEBET.
     */
    constructor(
        transactionInfo: ShortTransactionInfo
    ):
            this(
                transactionInfo.status,
                transactionInfo.modDate ?: transactionInfo.date,
                transactionInfo.amount,
                transactionInfo.invoice?.number!!,
                transactionInfo.invoice?.date!!,
                transactionInfo.category,
                transactionInfo.paymentType,
                BankAccountViewModel(
                    transactionInfo.bankAccountId ?:  "",
                    transactionInfo.bankAccountName ?:  "",
                    transactionInfo.bankAccountNumber ?: ""
                ),
                CounterpartyViewModel(
                    inn = transactionInfo.obdatorData?.obdatorInn ?: "",
                    kpp = transactionInfo.obdatorData?.obdatorKpp ?: "",
                    bik = transactionInfo.obdatorData?.obdatorBankBic ?: "",
                    bankAccountNumber = transactionInfo.obdatorData?.obdatorBankAccountNumber ?: "",
                    name = transactionInfo.obdatorData?.obdatorName ?: "",
                    bank = transactionInfo.obdatorData?.obdatorBankName ?: "",
                    id = transactionInfo.obdatorData?.obdatorId,
                    isDebet = transactionInfo.category == TransactionSign.DEBET,
                    paymentType = transactionInfo.paymentType,
                    bankSwift = transactionInfo.obdatorData?.obdatorBankSwift ?: "",
                    a2cTransferInfoData = A2cTransferInfoData(
                        transactionInfo.a2cTransferInfo?.bankName,
                        transactionInfo.a2cTransferInfo?.bankBic
                    )
                ),
                describeInvoice(
                    transactionInfo.invoice!!
                ),
            transactionInfo.id,
            transactionInfo.bankCode,
            transactionInfo.importedFrom
            )
    companion object {

        // Builds the count and total text followed by an optional VAT line. The calculator always
        // gets a type string, with "None" used when ndsType is null. The when matches the raw
        // ndsType, so null, unknown and "None" values add nothing.
        fun describeInvoice(invoice: Invoice): String {
            val taxCalculator = SubtractTaxCalculator()

            val totalAmount = Money(invoice.amount)
            val vatAmount = invoice.ndsType ?: "None"

            // The subtractTax result goes through Double before it is wrapped in Money. It is
            // computed even when no VAT line uses it.
            val amountWithoutVat = Money(
                taxCalculator.subtractTax(
                    amount = totalAmount.value,
                    ndsType = vatAmount
                )
                    .toDouble()
            )

            // For example, ndsType "Nds20InAmount" appends a newline and the 20% line carrying
            // amountWithoutVat. "WithoutNds" appends a fixed line with no amount.
            val vatString = when (invoice.ndsType) {
                "WithoutNds" -> "\nБез НДС"
                "Nds0InAmount" -> "\nВ т.ч. НДС 0% - ${MoneyFormatter.formatMoney(amountWithoutVat)}"
                "Nds5InAmount" -> "\nВ т.ч. НДС 5% - ${MoneyFormatter.formatMoney(amountWithoutVat)}"
                "Nds7InAmount" -> "\nВ т.ч. НДС 7% - ${MoneyFormatter.formatMoney(amountWithoutVat)}"
                "Nds10InAmount" -> "\nВ т.ч. НДС 10% - ${MoneyFormatter.formatMoney(amountWithoutVat)}"
                "Nds18InAmount" -> "\nВ т.ч. НДС 18% - ${MoneyFormatter.formatMoney(amountWithoutVat)}"
                "Nds20InAmount" -> "\nВ т.ч. НДС 20% - ${MoneyFormatter.formatMoney(amountWithoutVat)}"
                else -> ""
            }

            // productsCount is printed as is and the total goes through MoneyFormatter. The VAT
            // line, which starts with its own newline, is then appended after the period.
            return "Всего наименований ${invoice.productsCount} на сумму ${MoneyFormatter.formatMoney(totalAmount)}.$vatString"
        }
    }
}

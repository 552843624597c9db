/*
 * Turns a payment type string and a transfer kind string into one TransactionType. The transfer
 * kind is checked first against a fixed list of values. Only when the kind is not on that list is
 * the payment type decoded, and the result may then be replaced depending on the kind.
 */
package app.transfer.paymenttype

import app.payments2.TransactionType
import app.payments2.TransferKind

class PaymentTypeMapper {

    /**
     * Holds the string values of these types; map tests membership by string equality, so the raw
     * kind must match one of them exactly.
     */
    private val reservedKinds = arrayOf(
        TransactionType.TaxUSN.value,
        TransactionType.WithDraw.value,
        TransactionType.TopIn.value,
        TransactionType.BankCommision.value,
        TransactionType.CashTransaction.value,
        TransactionType.PaymentByCard.value,
        TransactionType.Refunds.value,

        TransactionType.OverdraftCreditIncome.value,
        TransactionType.OverdraftRepayment.value,
        TransactionType.OverdraftPercentsRepayment.value,
        TransactionType.OverdraftOverdueRepayment.value,
        TransactionType.OverdraftPercentsOverdueRepayment.value,
        TransactionType.OverdraftPercentsFineRepayment.value,
        TransactionType.OverdraftFineRepayment.value,
        TransactionType.PayrollBankCommission.value,
        TransactionType.TechnicalOverdraftComission.value,
        TransactionType.OverdraftComissionRepayment.value,
        TransactionType.OverdraftComissionOverdueRepayment.value,
        TransactionType.OverdraftComissionFineRepayment.value
    )


    /**
     * Reserved transfer kinds win outright: the result comes from transferKind alone and
     * paymentType is ignored. Otherwise paymentType is refined by kind; for example, Payroll with
     * PaymentToObdator gives EmployeePayroll, and Dividends with PaymentTaxesOrBudget gives
     * DividendsTax.
     */
    fun map(paymentType: String?, transferKind: String?): TransactionType {
        if (transferKind in reservedKinds) {
            return TransactionType.fromValue(transferKind)
        }

        // From here on, both strings are decoded, and the payment type is the starting result.
        var type = TransactionType.fromValue(paymentType)
        val kind = TransferKind.fromValue(transferKind)
        // Branches are tried in order and the first true one wins. The last two depend on the kind
        // alone, so once past the reserved check, kind TechnicalOverdraftRepayment with
        // paymentType PaymentToObdator yields TechnicalOverdraft.
        when {
            kind == TransferKind.Payroll && type == TransactionType.PaymentToObdator -> {
                type = TransactionType.EmployeePayroll
            }
            kind == TransferKind.Payroll && type == TransactionType.PaymentTaxesOrBudget -> {
                type = TransactionType.PayrollTax
            }
            kind == TransferKind.Dividends && type == TransactionType.PaymentToObdator -> {
                type = TransactionType.DividendsPayment
            }
            kind == TransferKind.Dividends && type == TransactionType.PaymentTaxesOrBudget -> {
                type = TransactionType.DividendsTax
            }

            kind == TransferKind.TechnicalOverdraftCreditIncome -> {
                type = TransactionType.TechnicalOverdraft
            }
            kind == TransferKind.TechnicalOverdraftRepayment -> {
                type = TransactionType.TechnicalOverdraft
            }

        }
        // When no branch matched, the result is whatever fromValue made of paymentType.
        return type
    }
}

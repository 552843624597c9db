/*
 * Names transaction types by string value and derives one from a payment type and transfer kind
 * pair. resolve first checks the transfer kind against specialPaymentTypes, then looks up the
 * payment type and remaps it for payroll, dividends and technical overdraft transfer kinds read
 * through TransferKind. Several values differ from their constant names, so every lookup here goes
 * through value, never name.
 */
package app.payments2

enum class TransactionType(val value: String) {
	None( "None"),
	TransferBetweenOwnAccounts("TransferBetweenOwnAccounts"),
	PaymentToObdator("PaymentToObdator"),
	PaymentTaxesOrBudget("PaymentTaxesOrBudget"),
	PaymentCustoms("PaymentCustoms"),
	CurrencyExchange("CurrencyExchange"),
	CurrencyTransfer("CurrencyTransfer"),
	CurrencyTransferIncome("CurrencyTransferIncome"),
	CardTransfer("CardTransfer"),
	CardTransferIncoming("CardTransferIncoming"),
	FundFromLink("FundFromLink"),
	FundFromCard("FundFromCard"),
	CommunalPayment("CommunalPayment"),
	CommunalTaxesOrBudgetPayment("CommunalTaxesOrBudgetPayment"),
	PaymentDemand("PaymentDemand"),
	WithDraw("Withdraw"),
	TopIn("TopIn"),
	BankCommision("BankCommision"),
	CashTransaction("CashTransaction"),
	TaxUSN("TaxUsn"),
	PaymentByCard("BankCardPay"),
	Refunds("MoneyBack"),
	OverdraftCreditIncome("OverdraftCreditIncome"),
	OverdraftRepayment("OverdraftRepayment"),
	OverdraftPercentsRepayment("OverdraftPercentsRepayment"),
	OverdraftOverdueRepayment("OverdraftOverdueRepayment"),
	OverdraftPercentsOverdueRepayment("OverdraftPercentsOverdueRepayment"),
	OverdraftPercentsFineRepayment("OverdraftPercentsFineRepayment"),
	OverdraftFineRepayment("OverdraftFineRepayment"),
	TechnicalOverdraft("TechnicalOverdraft"),
	TechnicalOverdraftComission("TechnicalOverdraftComission"),
	EmployeePayroll("EmployeePayroll"),
	HolidayPay("HolidayPay"),
	PayrollTax("PayrollTax"),
	DividendsTax("DividendTax"),
	DividendsPayment("DividendsPayment"),
	PayrollBankCommission("PayrollBankCommission"),
	OverdraftComissionRepayment("OverdraftComissionRepayment"),
	OverdraftComissionOverdueRepayment("OverdraftComissionOverdueRepayment"),
	OverdraftComissionFineRepayment("OverdraftComissionFineRepayment"),
	TelephonePayment("TelephonePayment"),
	PaymentPriroVo("PaymentPriroVo");

	companion object {

		/**
		 * Holds string values, not constants, so resolve can test a raw transfer kind string with
		 * in; every listed value is also spelled exactly as a TransferKind name.
		 */
		@JvmStatic
		val specialPaymentTypes = arrayOf(TaxUSN.value, WithDraw.value, TopIn.value,
			BankCommision.value,
			CashTransaction.value, PaymentByCard.value, Refunds.value,
			OverdraftCreditIncome.value,
			OverdraftRepayment.value, OverdraftPercentsRepayment.value,
			OverdraftOverdueRepayment.value, OverdraftPercentsOverdueRepayment.value,
			OverdraftPercentsFineRepayment.value, OverdraftFineRepayment.value,
			PayrollBankCommission.value, TechnicalOverdraftComission.value,
			OverdraftComissionRepayment.value,
			OverdraftComissionOverdueRepayment.value, OverdraftComissionFineRepayment.value
		)

		/**
		 * Exposed as a static method for Java callers; gives the same result as findByValue.
		 */
		@JvmStatic
		fun fromValue(value: String?) = findByValue(value)

		/**
		 * Matches against value, not name: "Withdraw" yields WithDraw and "BankCardPay" yields
		 * PaymentByCard, while "WithDraw" yields None.
		 */
		fun findByValue(value: String?): TransactionType {
			return values().firstOrNull { it.value == value } ?: run { None }
		}

		fun resolve(paymentType: String?, transferKind: String?): TransactionType {
			// Example: transferKind "BankCardPay" returns PaymentByCard whatever paymentType is; a
			// null transferKind is not in the array and falls through.
			if (transferKind in specialPaymentTypes) {
				return findByValue(transferKind)
			}

			var paymentTypeObj = findByValue(paymentType)
			// An unknown or null transfer kind becomes Unknown, which matches no branch below, so
			// the payment type is returned unchanged.
			val transferKindObj = TransferKind.findByName(transferKind)

			// Payroll and Dividends only remap obdator or tax payments; any other paymentType
			// is returned as is.
			if (transferKindObj == TransferKind.Payroll && paymentTypeObj == PaymentToObdator) {
				paymentTypeObj = EmployeePayroll
			} else if (transferKindObj == TransferKind.Payroll && paymentTypeObj == PaymentTaxesOrBudget) {
				paymentTypeObj = PayrollTax
			} else if (transferKindObj == TransferKind.Dividends && paymentTypeObj == PaymentToObdator) {
				paymentTypeObj = DividendsPayment
			} else if (transferKindObj == TransferKind.Dividends && paymentTypeObj == PaymentTaxesOrBudget) {
				paymentTypeObj = DividendsTax
			} else if (transferKindObj == TransferKind.TechnicalOverdraftCreditIncome) {
				paymentTypeObj = TechnicalOverdraft
			} else if (transferKindObj == TransferKind.TechnicalOverdraftRepayment) {
				paymentTypeObj = TechnicalOverdraft
			}

			return paymentTypeObj
		}
	}
}

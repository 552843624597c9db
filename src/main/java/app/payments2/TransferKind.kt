/*
 * Enumerates transfer kinds by constant name; lookup compares names exactly and maps null or
 * unrecognised strings to Unknown, so callers never get null. TransactionType.resolve reads these
 * kinds to remap payment types.
 */
package app.payments2

enum class TransferKind {
	TransferBetweenAccounts,
	CurrencySale,
	CurrencyPurchase,
	ForeignTransfer,
	NativeTransfer,
	Withdraw,
	TopIn,
	BankCommision,
	CashTransaction,
	BankCardPay,
	MoneyBack,
	Unknown,
	TaxUsn,
	OverdraftRepayment,
	OverdraftPercentsRepayment,
	OverdraftOverdueRepayment,
	OverdraftPercentsOverdueRepayment,
	OverdraftPercentsFineRepayment,
	OverdraftFineRepayment,
	OverdraftCreditIncome,
	OverdraftComissionRepayment,
	OverdraftComissionOverdueRepayment,
	OverdraftComissionFineRepayment,
	Payroll,
	PayrollBankCommission,
	TechnicalOverdraftComission,
	TechnicalOverdraftCreditIncome,
	TechnicalOverdraftRepayment,
	QuasiCash,
	Dividends,
	Invoice,
	PaymentTaxesForThirdPerson,
	Sbp,
	SbpB2C,
	SbpC2C,
	SbpC2B,
	SbpB2CRcv,
	SbpB2CCBRcv,
	SbpC2BCBRfndRcv,
	SbpRefundRcv,
	SbpB2CCBSnd,
	SbpC2BCBRfnd,
	SbpB2B,
	SbpC2CDisputSnd,
	SbpC2CDisputRcv,
	SbpC2BDisputSnd,
	SbpC2BDisputRcv,
	SbpC2GGis;

	companion object {
		/**
		 * Example: "sbpb2c" returns Unknown, not SbpB2C, because the comparison is case-sensitive.
		 */
		fun findByName(value: String?): TransferKind {
			return TransferKind.values().firstOrNull { it.name == value } ?: run { Unknown }
		}

		/**
		 * Same result as findByName, kept as a second entry point.
		 */
		fun fromValue(value: String?): TransferKind = findByName(value)
	}
}

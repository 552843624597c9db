/*
 * Lists the action kinds as enum constants, each paired with a string value, and maps an incoming
 * string back to a constant. Every value equals its constant name except RefundForSbp, whose value
 * is "RefundForSBP".
 */
package app.payments2

enum class ActionType(val value: String) {
	None("None"),
	BillAction("BillAction"),
	CancelRiskyAction("CancelRiskyAction"),
	CancelInvoiceAction("CancelInvoiceAction"),
	CancelAction("CancelAction"),
	CancelRegularAction("CancelRegularAction"),
	ClarifyIncomeAction("ClarifyIncomeAction"),
	ConfirmClarifyAction("ConfirmClarifyAction"),
	ConfirmAction("ConfirmAction"),
	DeleteAction("DeleteAction"),
	EditAction("EditAction"),
	InvoicePreviewAction("InvoicePreviewAction"),
	NotifyRecipientAction("NotifyRecipientAction"),
	NotifySenderAction("NotifySenderAction"),
	GardeNixAction("GardeNixAction"),
	RepeatBilledRefillAction("RepeatBilledRefillAction"),
	RepeatTransferBetweenOwnAccountsAction("RepeatTransferBetweenOwnAccountsAction"),
	RepeatAction("RepeatAction"),
	SignAction("SignAction"),
	SendToBankAction("SendToBankAction"),
	StarAction("StarAction"),
	ShareAction("ShareAction"),
	SignPayrollAction("SignPayrollAction"),
	ClarifyOutcomeAction("ClarifyOutcomeAction"),
	OpenChatAction("OpenChatAction"),
	JalsaLiaAction("JalsaLiaAction"),
	PaymentReasonsDocsAction("PaymentReasonsDocsAction"),
	ShareSwiftAction("ShareSwiftAction"),
	CurrencyDealInfoAction("CurrencyDealInfoAction"),
	CurrencyNotificationAction("CurrencyNotificationAction"),
	/**
	 * Lookup matches on value, so "RefundForSBP" finds this constant while the constant name
	 * "RefundForSbp" does not.
	 */
	RefundForSbp("RefundForSBP"),
	SignCurrencyAction("SignCurrencyAction"),
	SignCurrencyDraftAction("SignCurrencyDraftAction"),
	CreateActAction("CreateActAction"),
	ViewActAction("ViewActAction");

	companion object {
		/**
		 * Linear search over values(); a null or unknown string, including one that differs only
		 * in letter case, yields None rather than null or an exception.
		 */
		fun findByValue(value: String?): ActionType {
			return ActionType.values().firstOrNull { it.value == value } ?: run { None }
		}
	}
}

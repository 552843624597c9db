package welrera.ru.commonapp.ui.transactionDetail

/**
 * TransactionDetailViewFactory passes this only to the payroll, SBP, own-account transfer and
 * general detail views.
 */
interface TransactionDetailWindow {
	fun showMessageDialog()

	fun setEnabledState(isEnabled: Boolean)

	fun close()

	fun hideLoader()

	fun showError(error: Throwable)

	fun showLoader()

	/**
	 * Switches the paid urgent processing of the shown payment on or off.
	 */
	fun setUrgentPaymentEnabled(isEnabled: Boolean)
}

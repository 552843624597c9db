/*
 * Receives the purpose text that the wizard step reports in canAttach.
 */
package paymentpurpose

interface PaymentPurposeListener {
    fun onPurposeSelected(purpose: String)
}

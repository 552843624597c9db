/*
 * Holds a single account-level flag telling whether telephone payments are enabled.
 */
package app.account

data class PaymentsAccountContext(val isTelephonePaymentEnabled: Boolean)

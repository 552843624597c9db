/*
 * Receives the account number the user typed once ObdatorInputBlock removes its input field.
 */
package app.alvaza

interface ObdatorAccountCallback {
    fun onAccountSelected(accountNumber: String)
}

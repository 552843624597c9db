/*
 * Three transfer kinds, each holding a fixed title string that differs from its constant name.
 */
package app.transfer

enum class TransferType(val title: String) {
    A2CC("payout2card"), B2C("b2cbyphonepayment"), ClarificationOfPayment("clarificationOfPayment")
}

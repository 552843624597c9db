/*
 * Payment kinds, each exposing a public display string in value.
 */
package payment

enum class PaymentKind(val value: String) {
    PAYMENT_B2C("B2C Payment"),
    PAYMENT_C2C("C2C Payment"),
    PAYMENT_ME2ME("Me2Me Payment");
}

/*
 * Card payment networks, each tied to the lowercase string the server sends.
 */
package app.card2

enum class PaymentNetwork(val serverString: String) {
    Visa(serverString = "visa"),
    MasterCard(serverString = "mastercard"),
    Mir(serverString = "mir"),
    Other(serverString = "other")
}

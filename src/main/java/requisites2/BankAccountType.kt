/*
 * Lists four account kinds, each paired with a fixed string.
 */
package requisites2

enum class BankAccountType(val value: String) {
    Main("Main Account"),
    Card("Card"),
    Currency("Currency"),
    Deposit("Deposit");
}

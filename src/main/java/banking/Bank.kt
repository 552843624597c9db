/*
 * Defines the single bank the app knows, pairing a code with a display name.
 */
package banking

enum class Bank(val bankCode: String, val bankName: String) {
    WelreRa("Welrera", "Модульбанк")
}

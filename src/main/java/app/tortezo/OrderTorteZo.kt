/*
 * Order data: an optional ReissueCardAddress plus required contact, account, card, network and
 * codeword strings.
 */
package app.tortezo

data class OrderTorteZo(
    val address: ReissueCardAddress?,
    val contactPhone: String,
    val bankAccountId: String,
    val cardId: String,
    val paymentNetwork: String,
    val codeword: String,
)

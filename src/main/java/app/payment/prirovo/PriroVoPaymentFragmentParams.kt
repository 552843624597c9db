/*
 * Serializable screen arguments: an optional bank account id and a toolbar flag, both with
 * defaults.
 */
package app.payment.prirovo

import java.io.Serializable

data class PriroVoPaymentFragmentParams(
    val bankAccountId: String? = null,
    val showToolbar: Boolean = false,
) : Serializable

/*
 * Serializable, mutable holder of invoice, bank account and act document name.
 */
package app.acts.view

import java.io.Serializable

data class ActViewData(
    var invoiceId: String? = null,
    var bankAccountId: String? = null,
    var documentsNameAct: String? = null
) : Serializable

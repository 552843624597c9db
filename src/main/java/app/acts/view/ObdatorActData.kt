/*
 * ActViewData's three nullable fields plus two flags that default to false, all mutable and
 * Serializable.
 */
package app.acts.view

import java.io.Serializable

data class ObdatorActData(
    var invoiceId: String? = null,
    var bankAccountId: String? = null,
    var documentsNameAct: String? = null,
    var isStartCreateActPreview: Boolean = false,
    var isPaymentNav: Boolean = false
) : Serializable

/*
 * Holds payee bank details and optional tax payment fields as one Serializable value, so it can be
 * passed where Java serialization is needed.
 */
package payment.tax

import java.io.Serializable
import java.math.BigDecimal

/**
 * Bank fields default to empty strings and the rest to null, so PaymentDetails() builds with no
 * arguments; sum is a BigDecimal to keep exact decimal amounts.
 */
data class PaymentDetails(
    val name: String = "",
    val personalAccount: String = "",
    val bankName: String = "",
    val bic: String = "",
    val correspAccount: String = "",
    val sum: BigDecimal? = null,
    val purpose: String? = null,
    val payeeInn: String? = null,
    val payerInn: String? = null,
    val drawerStatus: String? = null,
    val kpp: String? = null,
    val cbc: String? = null,
    val oktmo: String? = null,
    val paytReason: String? = null,
    val taxPeriod: String? = null,
    val documentNo: String? = null,
    val documentDate: String? = null,
    val taxPaytKind: String? = null,
    val docIdx: String? = null,
    val uin: String? = null
) : Serializable

/*
 * Bundles optional payment details, including amount, purposes, names, subscription service, a QR
 * check operation id, selectable accounts and a redirect URL, into one Serializable value.
 */
package app.account

import java.io.Serializable

/**
 * Some strings default to empty and others to null, so an unset field is not always null.
 */
data class SuccessPelneTroWithSubscriptionParams(val amount: Double? = null,
                                                    val paymentPurpose: String? = "",
                                                    val brandName: String? = "",
                                                    val legalName: String? = null,
                                                    val subscriptionServiceName: String? = null,
                                                    val qrCodeCheckOperationId: String? = "",
                                                    val bankAccounts: List<SelectableBankAccount>? = null,
                                                    val redirectUrl: String? = null,
                                                    val subscriptionPurpose: String? = ""):Serializable {
}

/*
 * Groups a bank account id, phone and email under their JSON keys; without an equals override,
 * instances compare by identity.
 */
package payment.refill

import com.google.gson.annotations.SerializedName

class RefillAccountContact(
        @SerializedName("BankAccountId") private var bankAccountId: String? = null,
        @SerializedName("Phone") private var phone: String? = null,
        @SerializedName("Email") private var email: String? = null
)

/*
 * Holds one counterparty entry mapped by Gson. Most of its fields are non-null with defaults,
 * while the payment bundles, contact and email are nullable. Identity rests on id alone: equals
 * and hashCode both use only that field. So two instances with the same id but different names or
 * amounts count as the same key in sets and maps. toString exposes every field, including the
 * private ones, for logging or debugging output.
 */
package company

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Obdator(
    @SerializedName("Id")
    val id: String = "",

    @SerializedName("Name")
    val name: String = "",

    @SerializedName("Inn")
    val inn: String = "",

    @SerializedName("Kpp")
    val kpp: String = "",

    @SerializedName("IsBankClient")
    val isBankClient: Boolean = false,

    @SerializedName("Paid")
    private val paid: PaidBundle? = null,

    @SerializedName("ToPaid")
    private val toPaid: PaidBundle? = null,

    @SerializedName("LastOperationDate")
    private val lastOperationDateString: String = "",

    @SerializedName("Contact")
    val contact: Contact? = null,

    @SerializedName("Email")
    private val email: String? = null,

    @SerializedName("ProviderType")
    val providerType: String = "",

    @SerializedName("LastTransactionId")
    private val lastTransactionId: String = "",

    @SerializedName("IsForeign")
    val isForeign: Boolean = false,

    @SerializedName("LastPaymentType")
    val lastPaymentType: String = "",

    @SerializedName("RequisitesChanged")
    private val requisitesChanged: Boolean = false
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so an instance of a subclass never equals a Obdator.
        if (other?.javaClass != Obdator::class.java) return false
        // This cast cannot fail, because the class check above has already passed. It lets
        // other.id be read directly.
        other as Obdator
        return id == other.id
    }

    // Only id contributes to the hash, as only id decides equality.
    override fun hashCode(): Int = id.hashCode()

    /**
     * Interpolation calls toString on the nested values. Contact is a data class, so its fields
     * appear in full, and null references print as null.
     */
    override fun toString(): String {
        return "Obdator(id=$id, name=$name, inn=$inn, kpp=$kpp, isBankClient=$isBankClient, paid=$paid, " +
                "toPaid=$toPaid, lastOperationDateString=$lastOperationDateString, contact=$contact, " +
                "email=$email, providerType=$providerType, lastTransactionId=$lastTransactionId, " +
                "isForeign=$isForeign, lastPaymentType=$lastPaymentType, requisitesChanged=$requisitesChanged)"
    }
}

package company

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

class Obdator(
    @c("Id")
    val id: String = "",

    @c("Name")
    val name: String = "",

    @c("Inn")
    val inn: String = "",

    @c("Kpp")
    val kpp: String = "",

    @c("IsBankClient")
    val isBankClient: Boolean = false,

    @c("Paid")
    private val paid: PaidBundle? = null,

    @c("ToPaid")
    private val toPaid: PaidBundle? = null,

    @c("LastOperationDate")
    private val lastOperationDateString: String = "",

    @c("Contact")
    val contact: Contact? = null,

    @c("Email")
    private val email: String? = null,

    @c("ProviderType")
    val providerType: String = "",

    @c("LastTransactionId")
    private val lastTransactionId: String = "",

    @c("IsForeign")
    val isForeign: Boolean = false,

    @c("LastPaymentType")
    val lastPaymentType: String = "",

    @c("RequisitesChanged")
    private val requisitesChanged: Boolean = false
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so an instance of a subclass never equals a Obdator.
        if (other?.javaClass != Obdator::class.java) return false
        other as Obdator
        // Only id decides equality; two instances with the same id are equal even if every other
        // field differs.
        return id == other.id
    }

    // Only id contributes to the hash, as only id decides equality.
    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String {
        return "Obdator(id=$id, name=$name, inn=$inn, kpp=$kpp, isBankClient=$isBankClient, paid=$paid, " +
                "toPaid=$toPaid, lastOperationDateString=$lastOperationDateString, contact=$contact, " +
                "email=$email, providerType=$providerType, lastTransactionId=$lastTransactionId, " +
                "isForeign=$isForeign, lastPaymentType=$lastPaymentType, requisitesChanged=$requisitesChanged)"
    }
}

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

    // Booleans contribute 1 or 0 to the hash
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + inn.hashCode()
        result = 31 * result + kpp.hashCode()
        result = 31 * result + (if (isBankClient) 1 else 0)
        // A null bundle, contact or email adds 0 at its step, while the running result is still
        // multiplied by 31.
        result = 31 * result + (paid?.hashCode() ?: 0)
        result = 31 * result + (toPaid?.hashCode() ?: 0)
        result = 31 * result + lastOperationDateString.hashCode()
        result = 31 * result + (contact?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + providerType.hashCode()
        result = 31 * result + lastTransactionId.hashCode()
        result = 31 * result + (if (isForeign) 1 else 0)
        result = 31 * result + lastPaymentType.hashCode()
        result = 31 * result + (if (requisitesChanged) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Obdator(id=$id, name=$name, inn=$inn, kpp=$kpp, isBankClient=$isBankClient, paid=$paid, " +
                "toPaid=$toPaid, lastOperationDateString=$lastOperationDateString, contact=$contact, " +
                "email=$email, providerType=$providerType, lastTransactionId=$lastTransactionId, " +
                "isForeign=$isForeign, lastPaymentType=$lastPaymentType, requisitesChanged=$requisitesChanged)"
    }
}

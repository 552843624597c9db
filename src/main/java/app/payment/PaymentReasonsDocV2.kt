/*
 * A Java-serializable pair of Id and Name strings that only Gson or code inside the class can set,
 * since the setters are private.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentReasonsDocV2 : Serializable {
    @SerializedName("Id")
    var id: String? = null
        private set

    @SerializedName("Name")
    var name: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentReasonsDocV2) return false

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Null hashes as 0, so id "a" (hash 97) with a null name gives 97 times 31, which is 3007.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentReasonsDocV2(id=$id, name=$name)"
    }
}

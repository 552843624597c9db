/*
 * Holds five string fields that Gson fills from the JSON keys Id, Name, Number, Type and
 * Extension. The class has no accessors, so it is read only through its value equality, hash and
 * text form.
 */
package app.payment

import com.google.gson.annotations.SerializedName

class PaymentReasonDoc {
    @SerializedName("Id")
    private var id: String? = null

    @SerializedName("Name")
    private var name: String? = null

    @SerializedName("Number")
    private var number: String? = null

    @SerializedName("Type")
    private var type: String? = null

    @SerializedName("Extension")
    private var extension: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentReasonDoc) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (number != other.number) return false
        if (type != other.type) return false
        if (extension != other.extension) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        // Kotlin's hashCode on a nullable receiver returns 0 for null, so this matches the ?: 0
        // form of the lines above. Example: only id set, with hash h, gives h multiplied by 31^4.
        result = 31 * result + extension.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentReasonDoc(id=$id, name=$name, number=$number, type=$type, extension=$extension)"
    }
}

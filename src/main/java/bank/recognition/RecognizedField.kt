/*
 * Holds one recognized field's name plus its validity and confidence flags, filled by Gson from
 * capitalized JSON keys, with value equality over all three properties.
 */
package bank.recognition

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class RecognizedField : Serializable {
    @SerializedName("Name")
    lateinit var name: String

    @SerializedName("Unconfident")
    var unconfident: Boolean = false

    @SerializedName("Valid")
    var valid: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecognizedField) return false

        if (name != other.name) return false
        if (valid != other.valid) return false
        if (unconfident != other.unconfident) return false

        return true
    }

    override fun hashCode(): Int {
        // Each flag adds 1 when true before the next multiply by 31, so the flags shift the name's
        // hash.
        var result = name.hashCode()
        result = 31 * result + (if (valid) 1 else 0)
        result = 31 * result + (if (unconfident) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "RecognizedField(name=$name, valid=$valid, unconfident=$unconfident)"
    }


}

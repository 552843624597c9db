/*
 * Carries a single success flag from a PIN change start reply; equality and hash code depend on
 * that flag alone, with hash 1 for true and 0 for false.
 */
package app.card2

import com.google.gson.annotations.SerializedName

class PinChangeStarted {

    /**
     * Gson also accepts the alternate key "Sucess"; the flag stays false when neither key is
     * present.
     */
    @SerializedName(value = "Success", alternate = ["Sucess"])
    private var success: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinChangeStarted) return false

        return success == other.success
    }

    override fun hashCode(): Int {
        return if (success) 1 else 0
    }

    override fun toString(): String {
        return "PinChangeStartedDto(success=$success)"
    }

}

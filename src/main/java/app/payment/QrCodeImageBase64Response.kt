/*
 * Wraps a single string read from the lowercase JSON key imageBase64. The getter returns it
 * unchanged, and nothing here decodes it.
 */
package app.payment

import com.google.gson.annotations.SerializedName

class QrCodeImageBase64Response(
        @SerializedName("imageBase64")
        private val imageBase64: String? = null
) {
    fun getImageBase64(): String? {
        return imageBase64
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrCodeImageBase64Response) return false

        if (imageBase64 != other.imageBase64) return false

        return true
    }

    override fun hashCode(): Int {
        // Null gives 0; otherwise the result is the string's own hash.
        return imageBase64?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "QrCodeImageBase64Response(imageBase64=$imageBase64)"
    }
}

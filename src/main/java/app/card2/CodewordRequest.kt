/*
 * Gson request body carrying a codeword and the first twelve card digits, with mutable private
 * fields behind accessors.
 */
package app.card2

import com.google.gson.annotations.SerializedName

class CodewordRequest {
    @SerializedName("ToUserId")
    private var toUserId: String = ""

    @SerializedName("Codeword")
    private var codeword: String? = null

    @SerializedName("FirstDigits12")
    private var firstDigits12: String? = null

    /**
     * Returns an empty string instead of null, so callers never handle an absent codeword.
     */
    fun getCodeword(): String {
        return codeword ?: ""
    }

    fun getFirstDigits12(): String {
        return firstDigits12 ?: ""
    }

    /**
     * Null is accepted and stored as is; the getter turns it into an empty string.
     */
    fun setCodeword(value: String?) {
        codeword = value
    }

    fun setFirstDigits12(value: String?) {
        firstDigits12 = value
    }
}

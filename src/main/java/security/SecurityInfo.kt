/*
 * Gson model with private nullable code word, security question and email fields that start null
 * and have no accessors.
 */
package security

import com.google.gson.annotations.SerializedName

class SecurityInfo {

    @SerializedName("Codeword")
    private var codeWord: String? = null

    @SerializedName("SecurityQuestion")
    private var securityQuestion: String? = null

    @SerializedName("Email")
    private var email: String? = null
}

/*
 * Request body with code word, security question, nullable email and caller source; its key
 * "CodeWord" differs in case from SecurityInfo's "Codeword".
 */
package security

import com.google.gson.annotations.SerializedName

class SecurityInfoRequest(
    @SerializedName("CodeWord") private val codeWord: String,
    @SerializedName("SecurityQuestion") private val securityQuestion: String,
    @SerializedName("Email") private var email: String?,
    @SerializedName("Callfrom") private val callFrom: String
)

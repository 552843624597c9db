package security

import com.google.gson.annotations.SerializedName as c

/**
 * All fields are private with no accessors, so ordinary code can neither set nor read them.
 */
class SecurityInfo {

    /**
     * The key is spelled "Codeword" here but "CodeWord" in SecurityInfoRequest.
     */
    @c("Codeword")
    private var codeWord: String? = null

    @c("SecurityQuestion")
    private var securityQuestion: String? = null

    @c("Email")
    private var email: String? = null
}

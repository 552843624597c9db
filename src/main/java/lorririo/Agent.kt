/*
 * Holds one agent's identity, admin and active flags, contact details and credentials as an
 * immutable Serializable value.
 */
package lorririo

import java.io.Serializable

data class Agent constructor(
    val id: String,
    val isAdmin: Boolean,
    val name: String,
    val isActive: Boolean,
    val email: String,
    val phone: String,
    val password: String,
    val secretKey: String
) :
    Serializable {

    override fun toString(): String {
        return "LorriRioAgent(id=$id, isAdmin=$isAdmin, name=$name, isActive=$isActive, email=$email, phone=$phone, password=$password, secretKey=$secretKey)"
    }

    companion object {
        /**
         * Placeholder agent: every string is blank and isAdmin is false, but isActive is true.
         */
        fun empty() = Agent("", false, "", true, "", "", "", "")
    }
}

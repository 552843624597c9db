package response

import app.profile.User
import com.google.gson.annotations.SerializedName

/**
 * Answer of the QA account generator: the organisation's first user, whose phone and password
 * the debug menu shows so a tester can sign in with them.
 */
data class GenerateAccountResponse(
    @SerializedName("first_user")
    val firstUser: User
)

/*
 * Gson model whose "portal" object holds a user list; getFirstUser gives null when the portal, the
 * list or a first element is missing.
 */
package app.profile

import com.google.gson.annotations.SerializedName

class PortalResponse {

    @SerializedName("portal")
    private var portal: UserList? = null

    fun getFirstUser(): User? {
        return portal?.getUsers()?.firstOrNull()
    }
}

/*
 * Gson model of the "users" JSON array; getUsers returns null when the key is absent.
 */
package app.profile

import com.google.gson.annotations.SerializedName

class UserList {

    @SerializedName("users")
    private var users: List<User>? = null

    fun getUsers(): List<User>? = users
}

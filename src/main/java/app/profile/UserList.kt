package app.profile

/**
 * Holds the list read under the "users" key.
 */
class UserList {

    @F1.c("users")
    private var users: List<User>? = null

    /**
     * May be null as well as empty; callers check both.
     */
    fun getUsers(): List<User>? = users
}

package app.profile

class PortalResponse {

    @F1.c("portal")
    private var portal: UserList? = null

    /**
     * Null when portal or its list is missing, or the list is empty.
     */
    fun getFirstUser(): User? {
        return portal?.getUsers()?.firstOrNull()
    }
}

package app.profile

class User {

    @F1.c("first_name")
    private var firstName: String? = null

    @F1.c("last_name")
    private var lastName: String? = null

    @F1.c("middle_name")
    private var middleName: String? = null

    @F1.c("phone")
    private var phone: String? = null

    @F1.c("password")
    private var password: String? = null

    /**
     * Order is last, first, middle. A null part appears as the text "null".
     */
    fun getFullName(): String = "$lastName $firstName $middleName"
    fun getPassword(): String? = password
    fun getPhone(): String? = phone
}

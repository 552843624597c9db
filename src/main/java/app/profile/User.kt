/*
 * Gson model of one user with name parts, phone and password, read from snake_case JSON keys.
 */
package app.profile

import com.google.gson.annotations.SerializedName

class User {

    @SerializedName("first_name")
    private var firstName: String? = null

    @SerializedName("last_name")
    private var lastName: String? = null

    @SerializedName("middle_name")
    private var middleName: String? = null

    @SerializedName("phone")
    private var phone: String? = null

    @SerializedName("password")
    private var password: String? = null

    /**
     * Joins last, first and middle name with spaces, and a missing part prints as "null": lastName
     * L, firstName F and no middle name give "L F null".
     */
    fun getFullName(): String = "$lastName $firstName $middleName"
    fun getPassword(): String? = password
    fun getPhone(): String? = phone
}

/*
 * Holds an agent record mapped by Gson, with each property bound to a capitalized JSON key.
 * Password and secret key each come with a separate IV field; the password's IV is read from the
 * key "Iv", not "PasswordIv".
 */
package app.lorririo.dto

import com.google.gson.annotations.SerializedName

data class LorriRioAgentDto(
        @SerializedName("Id")
        var id: String,
        @SerializedName("IsActive")
        var isActive: Boolean,
        @SerializedName("Name")
        var name: String,
        @SerializedName("Phone")
        var phone: String,
        @SerializedName("Email")
        var email: String,
        @SerializedName("IsAdmin")
        var isAdmin: Boolean,
        @SerializedName("Password")
        var password: String,
        @SerializedName("SecretKey")
        var secretKey: String,
        @SerializedName("Iv")
        var passwordIv: String,
        @SerializedName("SecretKeyIv")
        var secretKeyIv: String)

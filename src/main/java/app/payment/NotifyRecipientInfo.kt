/*
 * Maps notification email, phone and text to snake_case JSON keys, each marked @Expose so that a
 * Gson built to require @Expose still includes all three.
 */
package app.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotifyRecipientInfo(
    @Expose
    @SerializedName("notify_email")
    val email: String?,
    @Expose
    @SerializedName("notify_phone")
    val phone: String?,
    @Expose
    @SerializedName("notify_text")
    val text: String?
) {

    override fun toString(): String {
        return "NotifyRecipientInfo(email=$email, phone=$phone, text=$text)"
    }

}

/*
 * Carries the recipient-notification settings of a transaction, a required IsNotify flag plus an
 * optional email and message, and implements java.io.Serializable so Java serialization can write
 * it.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Уведомление получателя
 */
data class NotifyRecipientData(
    @SerializedName("IsNotify")
    val isNotify: Boolean,
    @SerializedName("NotifyEmail")
    val notifyEmail: String?,
    @SerializedName("NotifyMessage")
    val notifyMessage: String?
): Serializable {

    override fun toString(): String {
        return "NotifyRecipientData(" +
                "isNotify=$isNotify, " +
                "notifyEmail=$notifyEmail, " +
                "notifyMessage=$notifyMessage" +
                ")"
    }

}

/*
 * Holds SBP payment details that Gson reads from capitalised JSON keys.
 */
package sbp.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * All parameters have defaults, so a no-argument constructor exists and any absent keys keep these
 * values.
 */
data class SbpPaymentInfoParams(

    @SerializedName("Amount")
    val amount: Double = 0.0,

    // назначение платежа
    @SerializedName("Purpose")
    val paymentPurpose: String = "",

    // номер платежного поручения
    @SerializedName("DocumentNumber")
    val documentNumber: String = "",

    // дата составления платежного поручения
    @SerializedName("DocumentDate")
    val documentDate: Date? = null,

    ) : Serializable

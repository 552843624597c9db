package sbp.model

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable
import java.util.Date

/**
 * This class is Serializable, so every field type, including Date, must also be Serializable.
 */
data class SbpPaymentInfoParams(

    @c("Amount")
    val amount: Double = 0.0,

    // назначение платежа
    @c("Purpose")
    val paymentPurpose: String = "",

    // номер платежного поручения
    @c("DocumentNumber")
    val documentNumber: String = "",

    // дата составления платежного поручения
    @c("DocumentDate")
    val documentDate: Date? = null,

    ) : Serializable

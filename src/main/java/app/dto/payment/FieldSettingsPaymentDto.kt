/*
 * Gson model of the field settings for one payment type: its code and display name plus optional
 * lists of payer statuses, payment reasons, communal requisites and document types.
 */
package app.dto.payment

import com.google.gson.annotations.SerializedName
import payment.models.CommunalPaymentRequisites
import payment.models.DocumentType
import payment.models.PayerReason
import payment.models.PayerStatus

data class FieldSettingsPaymentDto(

        @SerializedName("PaymentType")
        val paymentType: String,

        @SerializedName("PaymentTypeName")
        val paymentTypeName: String,

        @SerializedName("PayerStatus")
        val payerStatus: List<PayerStatus>?,

        @SerializedName("PaymentReason")
        val payerReason: List<PayerReason>?,

        @SerializedName("CommunalPaymentRequisites")
        val communalPaymentRequisites: List<CommunalPaymentRequisites>?,

        @SerializedName("DocumentType")
        val documentType: List<DocumentType>?

)

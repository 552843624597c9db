package app.staff2

import com.google.gson.annotations.SerializedName

/**
 * Where an employee's electronic-signature application stands, as the server names it.
 */
enum class ApplicationStatus {
    @SerializedName("SentApplicationToCrm") SENT_APPLICATION_TO_CRM,
    @SerializedName("Approved") APPROVED,
    @SerializedName("None") NONE
}

package app.staff2

import com.google.gson.annotations.SerializedName as c

/**
 * Where an employee's electronic-signature application stands, as the server names it.
 */
enum class ApplicationStatus {
    @c("SentApplicationToCrm") SENT_APPLICATION_TO_CRM,
    @c("Approved") APPROVED,
    @c("None") NONE
}

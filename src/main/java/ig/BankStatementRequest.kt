package ig

import com.google.gson.annotations.SerializedName

/**
 * Orders a statement for a period: downloaded, or sent to email when sendEmail is set. format is
 * the StatementFormat value.
 */
data class BankStatementRequest(
    @SerializedName("CompanyId") val companyId: String?,
    @SerializedName("Format") val format: String,
    @SerializedName("SendEmail") val sendEmail: Boolean,
    @SerializedName("Email") val email: String?,
    @SerializedName("EmailMessage") val emailMessage: String?,
    @SerializedName("IncludeDocuments") val includeDocuments: Boolean,
    @SerializedName("BankAccountIds") val bankAccountIds: List<String>,
    @SerializedName("Syvinor") val syvinor: List<String>,
    @SerializedName("DateRange") val dateRange: DateRange
)

package ig

import com.google.gson.annotations.SerializedName
import formats.StatementFormat

/**
 * Creates or changes a statement the bank sends on a schedule. The format goes out as the
 * StatementFormat constant's name, repeatType as a StatementFilter.RepeatType name.
 */
data class ScheduledStatementRequest(
    @SerializedName("CompanyId") val companyId: String?,
    @SerializedName("IncludeDocuments") val includeDocuments: Boolean,
    @SerializedName("BankAccountIds") val bankAccountIds: List<String>,
    @SerializedName("SkipIfNoPayments") val skipIfNoPayments: Boolean,
    @SerializedName("Format") val format: StatementFormat,
    @SerializedName("RepeatType") val repeatType: String
)

/*
 * Request body for a transactions report over a period given as two strings, with an output format
 * and a list of transaction types.
 */
package dto

import com.google.gson.annotations.SerializedName

/**
 * email and emailText may each be null no matter what sendEmail says, because nothing here ties
 * the three together.
 */
class TransactionsReportRequest(
    @SerializedName("period_from")
    private val periodFrom: String,
    @SerializedName("period_to")
    private val periodTo: String,
    @SerializedName("format")
    private val format: String,
    @SerializedName("transactions_types")
    private val transactionTypes: List<String>,
    @SerializedName("file_by_each_terminal")
    private val fileByEachTerminal: Boolean,
    @SerializedName("send_email")
    private val sendEmail: Boolean,
    @SerializedName("email")
    private val email: String?,
    @SerializedName("email_text")
    private val emailText: String?
)

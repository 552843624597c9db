/*
 * Statement reference holding a statement id, its file name and a RequestId. All three fields are
 * read-only and nullable.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SbpStatementDto(
    @SerializedName("StatementId")
    val statementId: String? = null,
    @SerializedName("StatementFileName")
    val statementFileName: String? = null,
    @SerializedName("RequestId")
    val requestId: String? = null)

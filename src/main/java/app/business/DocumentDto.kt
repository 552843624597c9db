/*
 * Wraps a document record. Callers test its status by exact, case-sensitive string matches, and a
 * null status fails both checks.
 */
package app.business

import com.google.gson.annotations.SerializedName

class DocumentDto(
  @SerializedName("Category")
  private val category: String? = "",
  @SerializedName("Signed")
  private val signed: Boolean? = false,
  @SerializedName("Status")
  val status: String? = ""
) {

  fun isIssued(): Boolean {
    return status == "Issued"
  }

  fun isOffered(): Boolean {
    return status == "Offered"
  }
}

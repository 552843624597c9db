/*
 * Holds a debts summary from JSON: a count kept as text, a sum, a company-only marker and a
 * has-debt flag. Every field is nullable but has a non-null default. equals, hashCode and toString
 * cover all four fields in the same order, so two instances are equal only when every field
 * matches.
 */
package app.business

import com.google.gson.annotations.SerializedName

class DebtsInfoDto(
  /**
   * Кол-во долгов.
   */
  @SerializedName("DebtsCount")
  private val debtsCount: String? = "",
  /**
   * Сумма долгов.
   */
  @SerializedName("DebtsSumm")
  val debtsSumm: Double? = 0.0,
  /**
   * Только для бизнеса
   */
  @SerializedName("JustForCompany")
  private var justForCompany: String? = "",
  /**
   * Есть ли долги.
   */
  @SerializedName("HasDebt")
  var hasDebt: Boolean? = false
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DebtsInfoDto) return false
    if (debtsCount != other.debtsCount) return false
    if (debtsSumm != other.debtsSumm) return false
    if (justForCompany != other.justForCompany) return false
    if (hasDebt != other.hasDebt) return false
    return true
  }

  /**
   * Each nullable field goes through Kotlin's null-safe hashCode, which yields 0 for null, before
   * the 31 combine step. This keeps the result consistent with equals.
   */
  override fun hashCode(): Int {
    var result = debtsCount.hashCode()
    result = 31 * result + debtsSumm.hashCode()
    result = 31 * result + justForCompany.hashCode()
    result = 31 * result + hasDebt.hashCode()
    return result
  }

  override fun toString(): String {
    return "DebtsInfo(" +
        "debtsCount=$debtsCount, " +
        "debtsSumm=$debtsSumm, " +
        "justForCompany=$justForCompany, " +
        "hasDebt=$hasDebt" +
        ")"
  }
}

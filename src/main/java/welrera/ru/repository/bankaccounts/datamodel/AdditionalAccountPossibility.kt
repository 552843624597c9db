/*
 * Holds Gson-filled flags about opening an additional account, with the JSON keys "isSigner",
 * "isSuspentionFree" and "isUsingFreeAccounting" mapped to read-only properties that default to
 * false.
 */
package welrera.ru.repository.bankaccounts.datamodel

import com.google.gson.annotations.SerializedName

class AdditionalAccountPossibility {

  @SerializedName("isSigner")
  var signer = false
    private set

  @SerializedName("isSuspentionFree")
  var suspentionFree = false
    private set

  @SerializedName("isUsingFreeAccounting")
  var usingFreeAccounting = false
    private set

  /**
   * Two instances are equal only when all three flags match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdditionalAccountPossibility) return false

    if (signer != other.signer) return false
    if (suspentionFree != other.suspentionFree) return false
    if (usingFreeAccounting != other.usingFreeAccounting) return false

    return true
  }

  /**
   * Each flag counts as 1 or 0, multiplied through by 31, so (true, false, true) gives 1, then 31,
   * then 962.
   */
  override fun hashCode(): Int {
    var result = if (signer) 1 else 0
    result = 31 * result + (if (suspentionFree) 1 else 0)
    result = 31 * result + (if (usingFreeAccounting) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "AdditionalAccountPossibilityResponse(isSigner=$signer, isSuspentionFree=$suspentionFree, isUsingFreeAccounting=$usingFreeAccounting)"
  }
}

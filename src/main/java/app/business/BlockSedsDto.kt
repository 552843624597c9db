/*
 * Carries a pair of block markers read from JSON by Gson. Equality, hash and text form are written
 * by hand over both fields.
 */
package app.business

import com.google.gson.annotations.SerializedName

class BlockSedsDto(
  @SerializedName("PassportExpired")
  private val passportExpired: String?,
  @SerializedName("Suspicious")
  val isSuspicious: Boolean
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BlockSedsDto) return false
    if (passportExpired != other.passportExpired) return false
    if (isSuspicious != other.isSuspicious) return false
    return true
  }

  /**
   * Kotlin's nullable hashCode returns 0 for a null passportExpired, so a missing value still
   * hashes, and it agrees with equals treating two nulls as equal.
   */
  override fun hashCode(): Int {
    var result = passportExpired.hashCode()
    result = 31 * result + (if (isSuspicious) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "BlockSedsDto(" +
        "passportExpired=$passportExpired, " +
        "isSuspicious=$isSuspicious" +
        ")"
  }
}

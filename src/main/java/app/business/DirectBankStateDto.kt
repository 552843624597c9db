/*
 * Holds a customer id, a status and a user name read by Gson, and only status is public. Equality,
 * hashing and text form still include the two private fields.
 */
package app.business

import com.google.gson.annotations.SerializedName

class DirectBankStateDto(
  @SerializedName("CustomerId")
  private val customerId: String? = "",
  @SerializedName("Status")
  val status: String? = "",
  @SerializedName("UserName")
  private val userName: String? = ""
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DirectBankStateDto) return false
    if (customerId != other.customerId) return false
    if (status != other.status) return false
    if (userName != other.userName) return false
    return true
  }

  /**
   * Null fields hash to 0 through Kotlin's nullable hashCode. This matches equals, which treats
   * two nulls as equal.
   */
  override fun hashCode(): Int {
    var result = customerId.hashCode()
    result = 31 * result + status.hashCode()
    result = 31 * result + userName.hashCode()
    return result
  }

  override fun toString(): String {
    return "DirectBankState(" +
        "customerId=$customerId, " +
        "status=$status, " +
        "userName=$userName" +
        ")"
  }
}

/*
 * The request body for opening a currency account, serialized by Gson under the keys Currency and
 * Name. Both fields are private, so only reflection-based serialization reads them.
 */
package welrera.ru.repository.bankaccounts.datamodel

import com.google.gson.annotations.SerializedName

class AdditionalCurrencyAccountRequest(
  @SerializedName("Currency")
  private val currency: String,
  @SerializedName("Name")
  private val name: String?,
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdditionalCurrencyAccountRequest) return false

    if (currency != other.currency) return false
    if (name != other.name) return false

    return true
  }

  /**
   * A null name adds 0, so ("USD", null) hashes to 31 times "USD".hashCode(). This matches equals,
   * which treats two null names as equal.
   */
  override fun hashCode(): Int {
    var result = currency.hashCode()
    result = 31 * result + (name?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "AdditionalCurrencyAccountRequest(currency=$currency, name=$name)"
  }
}

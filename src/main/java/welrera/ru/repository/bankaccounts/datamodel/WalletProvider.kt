/*
 * Wallet provider constants; Gson maps each one from the identical JSON string in its
 * @SerializedName.
 */
package welrera.ru.repository.bankaccounts.datamodel

import com.google.gson.annotations.SerializedName

enum class WalletProvider {
  @SerializedName("APPLE_PAY")
  APPLE_PAY,

  @SerializedName("GOOGLE_PAY")
  GOOGLE_PAY,

  @SerializedName("SAMSUNG_PAY")
  SAMSUNG_PAY,

  @SerializedName("MIR_PAY")
  MIR_PAY
}

/*
 * A Gson-mapped wallet token record whose raw state string is read only through a derived status.
 */
package welrera.ru.repository.bankaccounts.datamodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WalletToken(
  @SerializedName("TokenRef")
  val tokenRef: String,
  @SerializedName("WalletProvider")
  val walletProvider: WalletProvider,
  @SerializedName("DeviceType")
  val deviceType: String,
  @SerializedName("DeviceName")
  val deviceName: String,
  @SerializedName("TokenState")
  private val _tokenState: String,
  @SerializedName("PaymentSystem")
  private val _paymentSystem: String
) : Serializable {

  /**
   * Recomputed from the raw field on each read; unknown state codes map to INACTIVE through
   * fromServerName.
   */
  val tokenState: AccountStatus
    get() =
      AccountStatus.fromServerName(_tokenState)
}

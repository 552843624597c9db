/*
 * A Gson-mapped, serializable record that pairs a payment system name with the wallet providers
 * listed for it.
 */
package welrera.ru.repository.bankaccounts.datamodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ValidWallets(
  @SerializedName("PaymentSystem")
  val paymentSystem: String,
  @SerializedName("WalletProviders")
  val walletProviders: List<WalletProvider>
) : Serializable

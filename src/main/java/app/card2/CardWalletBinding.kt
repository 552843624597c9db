/*
 * Binds a card to a wallet account on a device for a given WalletProvider. Nothing in this class
 * exposes its private fields, so they leave only through serialization. appId takes its default
 * when the caller passes no value.
 */
package app.card2

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import welrera.ru.repository.bankaccounts.datamodel.WalletProvider

class CardWalletBinding(
    @SerializedName("CardId") private val cardId: String,
    @SerializedName("WalletAccountId") private val walletAccountId: String,
    @SerializedName("DeviceId") private val deviceId: String,
    @SerializedName("WalletProvider") private val walletProvider: WalletProvider,
    @SerializedName("AppId") private val appId: String = "YOUR_APP_ID"
) : Serializable

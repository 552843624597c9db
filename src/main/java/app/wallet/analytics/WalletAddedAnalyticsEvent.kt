/*
 * Analytics event for a card added to a wallet. The card type is sent as "digital" for virtual
 * cards and "plastic" otherwise.
 */
package app.wallet.analytics

import app.analytics6.Descriptor

class WalletAddedAnalyticsEvent(
    private val isVirtual: Boolean,
) : Descriptor {
    override val name = "Added To Wallet"
    override val prefix = "Card"
    override val params
        get() = hashMapOf<String, Any>(
            "Type card" to if (isVirtual) "digital" else "plastic"
        )
}

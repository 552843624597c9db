/*
 * Serializable set of values for filling in a card order: limit flags, a balance, nullable name,
 * address and phone fields, a codeword flag and payment systems. Most card-related values come in
 * pairs, one for the plain card and one with the Virtual suffix.
 */
package app.tortezo

import app.card2.PaymentSystem
import java.io.Serializable

data class CardPrefilledData(
    val overTariffLimit: Boolean,
    val overTariffLimitVirtual: Boolean,
    val balance: Double,

    val cardHolder: String?,
    val lastName: String?,
    val firstName: String?,
    val middleName: String?,

    val postcode: String?,
    val city: String?,
    val street: String?,
    val houseNumber: String?,
    val officeNumber: String?,

    val phone: String?,

    val needSetCodeword: Boolean,

    val defaultPaymentSystem: PaymentSystem,
    val defaultPaymentSystemVirtual: PaymentSystem,

    val availableNetworks: List<PaymentSystem>,
    val availableNetworksVirtual: List<PaymentSystem>,

    val paymentNetwork: PaymentSystem,
) : Serializable

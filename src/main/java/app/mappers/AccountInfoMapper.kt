package app.mappers

import app.card2.PaymentSystem
import app.tortezo.CardPrefilledData
import card.CardPrefilledDataDto
import app.converter.Converter

class AccountInfoMapper : Converter<CardPrefilledDataDto, CardPrefilledData> {
  override fun convert(input: CardPrefilledDataDto): CardPrefilledData {
    // Null network lists become empty lists. Every network name, single or listed, goes through
    // PaymentSystem.findByName; the DTO's network names land in the matching PaymentSystem fields,
    // and the other fields are copied under the same name.
    return CardPrefilledData(
        overTariffLimit = input.overTariffLimit,
        overTariffLimitVirtual = input.overTariffLimitVirtual,
        balance = input.balance,
        cardHolder = input.cardHolder,
        lastName = input.lastName,
        firstName = input.firstName,
        middleName = input.middleName,
        postcode = input.postcode,
        city = input.city,
        street = input.street,
        houseNumber = input.houseNumber,
        officeNumber = input.officeNumber,
        phone = input.phone,
        needSetCodeword = input.needSetCodeWord,
        defaultPaymentSystem = PaymentSystem.findByName(input.defaultPaymentNetwork),
        defaultPaymentSystemVirtual = PaymentSystem.findByName(input.defaultPaymentNetworkVirtual),
        availableNetworks = (input.availableNetworks ?: emptyList()).map(PaymentSystem::findByName).toList(),
        availableNetworksVirtual = (input.availableNetworksVirtual ?: emptyList()).map(PaymentSystem::findByName).toList(),
        paymentNetwork = PaymentSystem.findByName(input.paymentNetwork)
    )
  }
}

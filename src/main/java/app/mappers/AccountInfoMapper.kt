package app.mappers

import app.card2.PaymentSystem
import app.tortezo.CardPrefilledData
import app.tortezo.dto.CardPrefilledDataDto
import app.converter.Converter

class AccountInfoMapper : Converter<CardPrefilledDataDto, CardPrefilledData> {
  override fun convert(input: CardPrefilledDataDto): CardPrefilledData {
    // Null network lists become empty lists. Every network name, single or listed, goes through
    // PaymentSystem.findByName. The DTO's paymentNetwork lands in productPaymentNetwork, and all
    // other fields are copied under the same name.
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
        needSetCodeword = input.needSetCodeword,
        defaultPaymentNetwork = PaymentSystem.findByName(input.defaultPaymentNetwork),
        defaultVirtualPaymentNetwork = PaymentSystem.findByName(input.defaultVirtualPaymentNetwork),
        allowedPaymentNetworks = (input.allowedPaymentNetworks ?: emptyList()).map(PaymentSystem::findByName).toList(),
        allowedVirtualPaymentNetworks = (input.allowedVirtualPaymentNetworks ?: emptyList()).map(PaymentSystem::findByName).toList(),
        productPaymentNetwork = PaymentSystem.findByName(input.paymentNetwork)
    )
  }
}

package welrera.ru.repository.creditline.datamodel

/**
 * The credit line offered to the company with its rates per tariff: the same object as
 * app.events.TariffInfo, which ICreditLineApi.getOffer returns.
 */
typealias CreditLineOffer = app.events.TariffInfo

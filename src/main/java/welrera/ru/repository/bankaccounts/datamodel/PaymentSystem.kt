package welrera.ru.repository.bankaccounts.datamodel

/**
 * The card network a card is issued in: the same enum as app.card2.PaymentSystem.
 */
typealias PaymentSystem = app.card2.PaymentSystem

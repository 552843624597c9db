package welrera.ru.repository.creditline.datamodel

/**
 * A credit line's limit, rate, debt and status: the same object as app.events.CreditAccount,
 * which ICreditLineApi.getCreditLine returns.
 */
typealias CreditLineInfo = app.events.CreditAccount

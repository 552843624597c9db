package welrera.ru.repository.bankaccounts.datamodel

/**
 * Holds the currencies the bank works with: the same object as CurrencyRepository.
 */
typealias CurrencyHolder = CurrencyRepository

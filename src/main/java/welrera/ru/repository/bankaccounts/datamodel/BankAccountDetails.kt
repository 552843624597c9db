package welrera.ru.repository.bankaccounts.datamodel

/**
 * An account loaded by its uri with contract, status and bank details: the same object as
 * BankAccount2.
 */
typealias BankAccountDetails = BankAccount2

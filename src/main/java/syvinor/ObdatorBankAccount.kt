package syvinor

/**
 * One bank account of a counterparty: the same object as company.BankAccount.
 */
typealias ObdatorBankAccount = company.BankAccount

package banking

/**
 * The bank an account or statement belongs to, by its code: the same enum as banking.Bank.
 */
typealias BankType = Bank

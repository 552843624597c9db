package model

/**
 * An account the user can pick to pay from: the same object as
 * app.account.SelectableBankAccount.
 */
typealias SelectableBankAccount = app.account.SelectableBankAccount

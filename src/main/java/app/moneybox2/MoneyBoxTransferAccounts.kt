/*
 * Pair of account ids for a money box transfer; either id may be null.
 */
package app.moneybox2

data class MoneyBoxTransferAccounts(val moneyBoxAccountId: String?, val mainAccountId: String?)

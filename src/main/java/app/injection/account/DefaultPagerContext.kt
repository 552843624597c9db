/*
 * Same shape as BankPagerContext; only its type sets it apart.
 */
package app.injection.account

class DefaultPagerContext(
    bankCode: String = "Welrera",
) : PagerContext(bankCode)

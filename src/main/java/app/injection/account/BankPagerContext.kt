/*
 * A pager context holding only a bank code, with a fixed default.
 */
package app.injection.account

class BankPagerContext(
    bankCode: String = "Welrera",
) : PagerContext(bankCode)

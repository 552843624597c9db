package app.injection.account

/** The pager context of one bank's operations, under the name the history screens use. */
typealias WelreraPagerContext = BankPagerContext

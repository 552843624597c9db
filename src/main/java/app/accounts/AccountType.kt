package app.accounts

/**
 * The pages of the dashboard: the accounts page and the extra page beside it. PageSwitcher keeps
 * one holder per value and shows one at a time.
 */
enum class AccountType {
    ACCOUNTS,
    EXTRA,
}

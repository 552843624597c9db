package welrera.ru.payments.c2g_payments.ui

/**
 * Where a charge payment flow returns once its result screen closes: the payments entry point,
 * the finance tab, or back to the C2G payment screen it was started from.
 */
enum class PaymentsScreen {
    ENTRY_POINT,
    FINANCE_TAB,
    C2G_PAYMENT_FRAGMENT,
}

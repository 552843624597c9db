package welrera.ru.payments.c2g_payments.ui.charges

/**
 * Says which stage a Loading state belongs to.
 */
enum class C2gLoadingType {
    COMMON,
    CHECK_C2G_PAYMENT,
    PAYMENT_ON_CONFIRMATION
}

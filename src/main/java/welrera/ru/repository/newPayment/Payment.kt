package welrera.ru.repository.newPayment

/**
 * A transfer or payment an account can be used for, as listed under its "Usage"; each belongs
 * to the menu section it is shown under.
 */
enum class Payment(val section: PaymentSection) {
    Me2Me(PaymentSection.Refill),
    BetweenAccounts(PaymentSection.Transfer),
    C2c(PaymentSection.Transfer),
    AbroadPayment(PaymentSection.Transfer),
    PelneTro(PaymentSection.Payments),
    C2g(PaymentSection.Payments),
}

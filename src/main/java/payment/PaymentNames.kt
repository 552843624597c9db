package payment

/**
 * The transaction screens reach these payment types of the app packages under these names: the
 * income or outcome sign, the payment type and the invoice of a transaction.
 */
typealias TransactionType = app.payment.TransactionSign

typealias PaymentType = app.payments2.TransactionType

typealias Invoice = app.payment.Invoice

/*
 * Names are compared with settings' paymentType strings, so renaming breaks matching.
 */
package payment.reason

enum class PaymentReasonType {
    PaymentTaxesOrBudget, TransferByCardNumber, PaymentToObdator, CommunalPayment, PaymentCustoms, Unknown
}

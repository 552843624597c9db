/*
 * Thrown by validateSum when the sum exceeds the available amount.
 */
package welrera.ru.bl.spbrefund

class SbpRefundRefundExceededPaymentException : Exception()

/*
 * Thrown by validateSum when the sum exceeds the account balance.
 */
package welrera.ru.bl.spbrefund

class SbpRefundInsufficientAccountMoneyException : Exception()

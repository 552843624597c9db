/*
 * Thrown by validateSum when the sum is zero or negative.
 */
package welrera.ru.bl.spbrefund

class SbpRefundSumNotPositive : Exception()
